/*
 * Events passed to the list's click callback; only ItemSelected carries data.
 */
package app.valdazo.ui

import sell.ListItem

sealed interface ListEvent {
    data class ItemSelected(val item: ListItem) : ListEvent

    object Dismissed : ListEvent

    object Retried : ListEvent

    object Confirmed : ListEvent
}
