/*
 * Schedules heartbeat work on the supplied executor. Storing records the current user agent
 * through a HeartbeatTask in mode 1, and fetching drains stored heartbeats through mode 0 into an
 * encoded string. Both paths skip the work when ConnectivityUtils reports the device offline, and
 * storing is also skipped when no SDK ids are registered. The store is a HeartbeatDb built from
 * the context and agent.
 */
package app.heartbeat;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.heartbeat.db.HeartbeatDb;
import app.heartbeat.provider.HeartbeatProvider;
import app.util.ConnectivityUtils;

import java.util.Set;
import java.util.concurrent.Executor;

public final class HeartbeatController implements HeartbeatSource, HeartbeatFlusher {
    public final Context context;
    public final Set<String> sdkIds;
    public final HeartbeatProvider storageProvider;
    public final Executor executor;
    public final HeartbeatProvider infoProvider;

    public HeartbeatController(Context context, String agent, Set<String> sdkIds, HeartbeatProvider provider, Executor executor) {
        this.storageProvider = new HeartbeatDb(context, agent);
        this.sdkIds = sdkIds;
        this.executor = executor;
        this.infoProvider = provider;
        this.context = context;
    }

    public final Task getHeartbeatsAsync() {
        // When offline, the task completes at once with an empty string and nothing is drained, so
        // stored heartbeats stay for a later online call.
        return ConnectivityUtils.isOnline(this.context) ?
                Tasks.call(this.executor, new HeartbeatTask(this, 0)) : Tasks.forResult("");
    }

    public final void storeHeartbeatAsync() {
        if (this.sdkIds.size() <= 0) {
            Tasks.forResult((Object) null);
            return;
        }
        if (!ConnectivityUtils.isOnline(this.context)) {
            Tasks.forResult((Object) null);
            return;
        }
        Tasks.call(this.executor, new HeartbeatTask(this, 1));
    }
}
