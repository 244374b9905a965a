/*
 * Holds the screen's callbacks, navigator and viewModel so that invoke can take an Audience paired
 * with a UiState2 and hand both to OutletPageContent. OutletPageContent also receives all nine
 * callbacks, the navigator and viewModel. The only value derived here is isError. It goes to
 * c0.k0_2.b as the first argument, together with an animation spec, the label OutletPage and the
 * wrapped OutletPageContent.
 */
package app.outlet

import app.common2.UiState2
import app.itemdetail.SearchResultItem
import app.listing.Banner
import app.outlet3.Audience
import app.outlet3.PickupSection
import app.ui.IconLabelPair

public class OutletAnimatedContent(
    val onBack: () -> Unit,
    val onItemClick: (Int, Banner.AdminBanner) -> Unit,
    val onItemLongClick: (Int, Banner.AdminBanner) -> Unit,
    val onRefresh: () -> Unit,
    val onSubItemClick: (Int, PickupSection.PickupBrand) -> Unit,
    val onSelectionChange: (Int, OutletItem) -> Unit,
    val onAction: (Int, Int, OutletItem, SearchResultItem) -> Unit,
    val onPageChange: (SearchResultItem, Boolean) -> Unit,
    val onSwipe: (Category) -> Unit,
    val navigator: IconLabelPair,
    val viewModel: m0.E_2
) : Function4<c0.r_2, Pair<Audience, UiState2<AdEventSink>>, G0.k_2, Int, Unit> {
    override fun invoke(
        scope: c0.r_2,
        pair: Pair<Audience, UiState2<AdEventSink>>,
        composer: G0.k_2,
        i: Int
    ) {
        // component1 is the Audience and component2 the UiState2, the same order in which
        // OutletScreenContent builds the pair.
        val pageState = pair.component1()
        val uiState = pair.component2()
        // Every UiState2 that is not an ErrorState yields false.
        val isError: Boolean = uiState is UiState2.ErrorState
        val animationSpec = d0.m_2.c(0.0f, null, 7)
        // A new OutletPageContent is built on each invoke from this call's pageState and uiState,
        // so the content never sees a pair from an earlier call.
        c0.k0_2.b(
            isError,
            null,
            animationSpec,
            "OutletPage",
            O0.b_2.b(
                -310507302,
                OutletPageContent(uiState, navigator, onBack, onRefresh, onSwipe, onItemClick,
                    onItemLongClick, onSubItemClick, onSelectionChange, onPageChange, onAction,
                    viewModel, pageState),
                composer
            ),
            composer,
            28032,
            2
        )
    }
}
