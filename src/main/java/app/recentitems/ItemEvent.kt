/*
 * One-shot events that the view model sends to the screen.
 */
package app.recentitems

sealed interface ItemEvent {
    data class ItemOpened(val itemId: Long) : ItemEvent
}
