package app.guidenav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.button.NavEvent
import app.button.NavigationScreen
import app.listing.route.ListingPrePageRoute
import app.listing.route.ListingPrePageScreen
import jp.co.ixralia.fril.ui.barcode.BarcodeScanResultStatus
import jp.co.ixralia.fril.ui.barcode.BarcodeScanRoute
import jp.co.ixralia.fril.ui.barcode.BarcodeScanViewModel

/**
 * The listing pre-page's pages: the guide (photo sources, item codes, guides), the drafts, whose
 * pick is edited, and the barcode scan, whose catalog item goes on to the listing form through
 * [transitionEvents].
 */
fun NavGraphBuilder.guideNavGraph(
    transitionEvents: (NavEvent) -> Unit,
    navController: NavHostController,
    onKatabanSearch: () -> Unit,
) {
    composable<ListingPrePageRoute.PrePage> {
        NavigationScreen(
            navigateUp = { transitionEvents(NavEvent.Dismiss) },
            navigate = { navController.navigate(it) },
            transitionEvents = transitionEvents,
            onKatabanSearch = onKatabanSearch,
        )
    }
    composable<ListingPrePageRoute.DraftItem> { ListingPrePageScreen(navController, transitionEvents)(this, it) }
    composable<ListingPrePageRoute.BarcodeScan> {
        val viewModel: BarcodeScanViewModel = hiltViewModel()
        BarcodeScanRoute(
            onResult = { status ->
                navController.popBackStack()
                // The form takes the catalog entry the scan page looked up (category, brand and price included).
                val catalogItem = viewModel.fetchedItem
                if (status is BarcodeScanResultStatus.Success && status.catalogItem != null && catalogItem != null) {
                    transitionEvents(NavEvent.ToListingWithBarcode(catalogItem, status.imageSelectionRequired))
                }
            },
            viewModel = viewModel,
        )
    }
}
