/*
 * Builds the outlet screen scaffold. It creates a pager controller and the value from m0.J_2.a,
 * named viewModel. The top bar is an OutletTopBar bound to onPageSelected and pageState, and the
 * body is an OutletScreenContent carrying uiState, the callbacks, navigator, viewModel and
 * pageState. After the scaffold, ScrollToTopEffect gets isEnabled and a suspend lambda that runs
 * refreshOutlet on that same viewModel and pager, so the list and the pager move back together.
 */
package app.outlet

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.common2.UiState2
import app.effect.ScrollToTopEffect
import app.itemdetail.SearchResultItem
import app.listing.Banner
import app.outlet3.Audience
import app.outlet3.PickupSection
import app.theme.AppColors
import app.ui.IconLabelPair
import app.ui.ScaffoldWithAppBar
import app.ui.rememberPagerController

public class OutletScaffoldContent(
    val isEnabled: () -> Boolean,
    val pageState: Audience,
    val onPageSelected: (Audience) -> Unit,
    val uiState: UiState2<AdEventSink>,
    val onBack: () -> Unit,
    val onItemClick: (Int, Banner.AdminBanner) -> Unit,
    val onItemLongClick: (Int, Banner.AdminBanner) -> Unit,
    val onRefresh: () -> Unit,
    val onSubItemClick: (Int, PickupSection.PickupBrand) -> Unit,
    val onSelectionChange: (Int, OutletItem) -> Unit,
    val onAction: (Int, Int, OutletItem, SearchResultItem) -> Unit,
    val onPageChange: (SearchResultItem, Boolean) -> Unit,
    val onSwipe: (Category) -> Unit,
    val navigator: IconLabelPair
) : Function2<G0.k_2, Int, Unit> {
    override fun invoke(composer: G0.k_2, i: Int) {
        if ((i and 3) == 2 && composer.r()) {
            composer.w()
        } else {
            // The one pager created here goes both to ScaffoldWithAppBar and into the refresh
            // lambda.
            val pager = rememberPagerController(false, composer, 6, 2)
            val viewModel = m0.J_2.a(composer)
            val containerColor = Z0.n0_2.f
            // AppColors.background is drawn with Z0.Q0_2.a as the shape argument, and nestedScroll
            // follows it in the modifier chain.
            val modifier = Modifier.background(AppColors.background, Z0.Q0_2.a)
                .nestedScroll(s1.o1_2.d(composer), null)
            // A new OutletTopBar is built on each invoke, so it always carries the current
            // pageState and onPageSelected.
            val topBar = O0.b_2.b(1449062867, OutletTopBar(onPageSelected, pageState), composer)
            ScaffoldWithAppBar(
                topBar, modifier, pager, containerColor, 0L, 0, null, null, false,
                O0.b_2.b(
                    -1400743448,
                    OutletScreenContent(uiState, navigator, onBack, onRefresh, onSwipe, onItemClick,
                        onItemLongClick, onSubItemClick, onSelectionChange, onPageChange, onAction,
                        viewModel, pageState),
                    composer
                ),
                composer, 805506054, 464
            )
            composer.K(232384568)
            // Both J checks are joined, so a new viewModel or pager rebuilds the lambda; otherwise
            // ScrollToTopEffect keeps getting the stored instance.
            val changed = composer.J(viewModel) or composer.J(pager)
            var remembered: Any? = composer.f()
            if (changed || remembered == G0.k_2.a_2.a) {
                // The lambda captures viewModel and pager when it is created, which is why a
                // change to either must rebuild it.
                val refresh: suspend () -> Unit = { refreshOutlet(viewModel, pager) }
                remembered = refresh
                composer.C(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onScrollToTop = remembered as suspend () -> Unit
            composer.B()
            // isEnabled is passed as the function, not its result, so it is not called in this
            // invoke.
            ScrollToTopEffect(isEnabled, onScrollToTop, composer, 0)
        }
    }
}
