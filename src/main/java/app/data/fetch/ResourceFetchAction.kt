/*
 * Binds one TopicsRequest to a fetcher so a coroutine can later fetch it through the fetcher's
 * rendererFactory.
 */
package app.data.fetch

import topics.TopicsRequest

class ResourceFetchAction(private val fetcher: ResourceFetcher, private val request: TopicsRequest) {
    suspend fun run() = fetcher.rendererFactory.fetch(request)
}
