package analytics

/**
 * The app's Google Analytics tracker as the screens name it: a [Destination] is a screen view
 * ([TrackingCallback.onAction]) and an [EventBase] is an event hit ([TrackingCallback.onItem]).
 * The send methods are the names under which the screens call those two.
 */
interface GoogleAnalyticsTracker : TrackingCallback {
    abstract class Destination : TrackingCallback.ActionParams()

    abstract class EventBase : TrackingCallback.ItemParams()

    fun trackScreen(screen: Destination) = onAction(screen)
    fun sendScreen(screen: Destination) = onAction(screen)
    fun sendScreenView(screen: Destination) = onAction(screen)
    fun onScreen(screen: Destination) = onAction(screen)

    fun track(event: EventBase) = onItem(event)
    fun trackEvent(event: EventBase) = onItem(event)
    fun sendEvent(event: EventBase) = onItem(event)
    fun sendClick(event: EventBase) = onItem(event)
}
