/*
 * Wraps each category feature it receives in a feature listing action and passes that action to
 * the tracker callback.
 */
package app.listing2

import app.itemdetail.CategoryFeature
import jp.co.ixralia.fril.ui.listing.ListingAction

class FeatureEventForwarder(
    val tracker: (ListingAction.FeatureListingAction) -> Unit
) : (CategoryFeature) -> Unit {

    override fun invoke(feature: CategoryFeature) {
        tracker(ListingAction.FeatureListingAction(feature))
    }
}
