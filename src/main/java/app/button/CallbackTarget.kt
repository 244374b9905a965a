package app.button

import app.listing.route.ListingPrePageRoute

/**
 * The pre-page's row actions: taking or choosing photos goes out through the view model's events,
 * the drafts and the barcode row's scan are pages of the pre-page's graph, the model-number row opens the
 * model-number search over it.
 */
internal class CallbackTarget(
    private val viewModel: ListingGuideViewModel,
    private val navigate: (ListingPrePageRoute) -> Unit,
    private val onKatabanSearch: () -> Unit,
) : (ListingGuideAction) -> Unit {
    override fun invoke(action: ListingGuideAction) {
        when (action) {
            ListingGuideAction.CameraAction -> viewModel.events.trySend(NavEvent.Cancel)
            ListingGuideAction.AlbumAction -> viewModel.events.trySend(NavEvent.Refresh)
            ListingGuideAction.DraftAction -> navigate(ListingPrePageRoute.DraftItem)
            ListingGuideAction.GuideOpenAction -> navigate(ListingPrePageRoute.BarcodeScan())
            ListingGuideAction.GuideBackAction -> onKatabanSearch()
            else -> Unit
        }
    }
}
