package prepage

import app.auth2.ScreenType
import app.itemdetail.ItemDraft
import catalog.CatalogItem

/**
 * What the listing pre-page asks its host to do (app.imagepicker.TransitionComposable): close,
 * take a photo (Cancel), choose photos (Refresh), sign in, go on with the stored draft (Done), list
 * a scanned catalog item, open a draft or a web page.
 */
sealed interface ListingPrePageTransitionEvent {
    data object Dismiss : ListingPrePageTransitionEvent
    data object Cancel : ListingPrePageTransitionEvent
    data object Refresh : ListingPrePageTransitionEvent
    data class ToLogin(val registrationRoute: ScreenType) : ListingPrePageTransitionEvent
    data object Done : ListingPrePageTransitionEvent
    data class ToListingWithBarcode(val catalogItem: CatalogItem, val imageSelectionRequired: Boolean) : ListingPrePageTransitionEvent
    data class ToEditLocalDraft(val itemDraft: ItemDraft) : ListingPrePageTransitionEvent
    data class ToEditRemoteDraft(val draftId: Long) : ListingPrePageTransitionEvent
    data class ToWebView(val url: String) : ListingPrePageTransitionEvent
}
