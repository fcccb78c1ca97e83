package dispatch;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/**
 * The handle that a wallpaper engine, widget or view model keeps for its launched update loop: it
 * holds the kotlinx Job so the owner can cancel the loop when it must stop.
 */
public final class UpdateJob {

    public final Job job;

    public UpdateJob(Job job) {
        this.job = job;
    }

    public void cancel() {
        job.cancel((CancellationException) null);
    }
}
