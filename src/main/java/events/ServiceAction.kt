package events

/**
 * Posted on the default EventBus when the widget and screen saver service is asked to start while
 * it already runs; the service restarts its update loop on it instead of being started again.
 */
object ServiceAction
