package events

/**
 * Posted on the default EventBus by the call-state listeners of WidgetAndScreenSaverService when a
 * call rings; the screen saver closes on it.
 */
object IncomingCallEvent
