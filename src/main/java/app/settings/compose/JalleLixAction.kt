/*
 * Sealed set of events that a handler can match exhaustively: an indexed selection, two button
 * clicks, and a clicked JalleLix2.
 */
package app.settings.compose

import app.itemdetail.JalleLix2

sealed interface JalleLixAction {
    class ItemSelected(val index: Int, val name: String?) : JalleLixAction
    object AddButtonClick : JalleLixAction
    object DismissClick : JalleLixAction
    data class ListItemClick(val item: JalleLix2) : JalleLixAction
}
