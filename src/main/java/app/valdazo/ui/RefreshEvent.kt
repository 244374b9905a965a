/*
 * Refresh events: a cancel, or a pull to refresh that carries an integer position.
 */
package app.valdazo.ui

sealed interface RefreshEvent {
    object Cancelled : RefreshEvent

    data class PullToRefresh(
        val pos: Int,
    ) : RefreshEvent
}
