/*
 * Turns the platform's callback-based topics lookup into a suspending call and maps the result
 * into TopicsResponse and TopicInfo values. Subclasses can override buildRequest to shape the
 * platform request.
 */
package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import ads.RendererFactory
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class TopicsFetcher(private val topicsManager: TopicsManager) : RendererFactory() {

    override suspend fun fetchTopics(topicsRequest: TopicsRequest) = requestTopics(topicsRequest)

    /**
     * Runnable::run delivers the callback on whatever thread the platform uses; an error from the
     * receiver is thrown from fetchTopics.
     */
    private suspend fun TopicsFetcher.requestTopics(topicsRequest: TopicsRequest) =
        suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
            topicsManager.getTopics(
                buildRequest(topicsRequest),
                Runnable::run, continuation.asOutcomeReceiver()
            )
        }.let { response ->
            TopicsResponse(response.topics.map { topic ->
                TopicInfo(topic.taxonomyVersion, topic.modelVersion, topic.topicId)
            })
        }

    /**
     * The default request sets only the ads SDK name.
     */
    open fun buildRequest(topicsRequest: TopicsRequest): GetTopicsRequest =
        GetTopicsRequest.Builder().setAdsSdkName(topicsRequest.adsSdkName).build()
}
