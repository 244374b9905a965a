/*
 * Defines a closed set of navigation events. Some carry no data; others carry the draft, item,
 * route or URL that the receiver needs. Because the interface is sealed, a `when` over these
 * events can be exhaustive.
 */
package app.button

import app.auth2.ScreenType
import app.catalog.CatalogItem
import app.itemdetail.ItemDraft

sealed interface NavEvent {
    object Dismiss : NavEvent

    object Refresh : NavEvent

    object Cancel : NavEvent

    data class ToEditLocalDraft(val itemDraft: ItemDraft) : NavEvent

    data class ToEditRemoteDraft(val draftId: Long) : NavEvent

    object Done : NavEvent

    data class ToListingWithBarcode(
        val catalogItem: CatalogItem,
        val imageSelectionRequired: Boolean,
    ) : NavEvent

    /**
     * When the caller omits retainedUrl, it defaults to a fixed app-scheme link.
     */
    data class ToLogin(
        val registrationRoute: ScreenType,
        val retainedUrl: String = "exampleapp://post",
    ) : NavEvent

    data class ToWebView(val url: String) : NavEvent
}
