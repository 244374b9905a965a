/*
 * Defines the closed set of events the listing screen sends to its handler. Because the interface
 * is sealed, a when over it can cover each case without an else branch.
 */
package jp.co.ixralia.fril.ui.listing

import app.itemdetail.CategoryFeature
import sell.ListingOutcome.ListingResult

sealed interface ListingAction {
    object CloseClick : ListingAction
    object PhotoAddClick : ListingAction
    object CategoryClick : ListingAction
    object BrandClick : ListingAction
    object SizeClick : ListingAction
    object ConditionClick : ListingAction
    object ShippingPayerClick : ListingAction
    object ShippingMethodClick : ListingAction
    object ShippingAreaClick : ListingAction
    object ShippingDaysClick : ListingAction
    /**
     * A data class, so two clicks on the same index are equal.
     */
    data class ThumbnailClick(val index: Int) : ListingAction
    object PriceClick : ListingAction
    object ListingClick : ListingAction
    /**
     * A plain class: two instances with the same feature are not equal, unlike ThumbnailClick.
     */
    class FeatureListingAction(val feature: CategoryFeature) : ListingAction
    object DraftSaveClick : ListingAction
    object DraftDeleteClick : ListingAction
    object HelpClick : ListingAction
    object BackPressed : ListingAction
    object RetryClick : ListingAction
    object DialogDismiss : ListingAction
    /**
     * Also compared by identity; it carries the listing result to the handler.
     */
    class ResultListingAction(val result: ListingResult) : ListingAction
    object DialogConfirm : ListingAction
    object PriceGuideClick : ListingAction
    object HashTagGuideClick : ListingAction
    object ColorClick : ListingAction
    object ErrorDismiss : ListingAction
    object TitleFocus : ListingAction
}
