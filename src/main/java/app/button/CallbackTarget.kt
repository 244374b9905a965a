package app.button

import app.listing.route.ListingPrePageRoute

/**
 * The pre-page's row actions: taking or choosing photos goes out through the view model's events,
 * the barcode row opens the scan page of the pre-page's graph, the model-number row opens the
 * model-number search over it.
 */
internal class CallbackTarget(
    private val viewModel: ListingGuideViewModel,
    private val navigate: (ListingPrePageRoute) -> Unit,
    private val onKatabanSearch: () -> Unit,
) : (ListingGuideAction) -> Unit {
    override fun invoke(action: ListingGuideAction) {
        when (action) {
            ListingGuideAction.CameraAction -> viewModel.scope.trySend(NavEvent.Cancel)
            ListingGuideAction.AlbumAction -> viewModel.scope.trySend(NavEvent.Refresh)
            ListingGuideAction.GuideOpenAction -> navigate(ListingPrePageRoute.BarcodeScan())
            ListingGuideAction.GuideBackAction -> onKatabanSearch()
            else -> Unit
        }
    }
}
