/*
 * Declares one method per handle; implementers receive each time as text.
 */
package callbacks;

/**
 * Receives the times CircleAlarmTimerView's handles are dragged to, each as "HH:mm".
 */
public interface BindingCallback {
    void start(String starting);

    void end(String ending);
}
