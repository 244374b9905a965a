/*
 * Accepts any NavigationEvent and ignores it, for callers that require a handler.
 */
package app.auth.ui

internal class NoOpConsumer : Function1<NavigationEvent, Unit> {
    override fun invoke(event: NavigationEvent) {
    }
}
