/*
 * Adapts the StateListener callbacks into a single Task result that carries the installation id.
 */
package app.installation;

import com.google.android.gms.tasks.TaskCompletionSource;

import persistence.InstallationEntry;
import persistence.RegistrationStatus;

/** Completes the task with the installation id once the registration state is settled. */
public final class TokenStateListener implements StateListener {

  public final TaskCompletionSource<String> taskCompletionSource;

  public TokenStateListener(TaskCompletionSource<String> taskCompletionSource) {
    this.taskCompletionSource = taskCompletionSource;
  }

  @Override
  public final boolean onStateReceived(InstallationEntry entry) {
    RegistrationStatus status = entry.registrationStatus;
    // Only unregistered, registered and register-error count as settled; any other status returns
    // false and leaves the task open.
    if (!(status == RegistrationStatus.UNREGISTERED)
        && !(status == RegistrationStatus.REGISTERED)
        && !(status == RegistrationStatus.REGISTER_ERROR)) {
      return false;
    }
    // trySetResult does not throw if the task is already complete, so a repeated settled state is
    // harmless.
    taskCompletionSource.trySetResult(entry.installationId);
    return true;
  }

  @Override
  public final boolean onException(Exception exc) {
    // Exceptions are not handled here, and the task is left as it was.
    return false;
  }
}
