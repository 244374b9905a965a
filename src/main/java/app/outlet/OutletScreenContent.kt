/*
 * Pairs pageState with uiState and animates between such pairs with c0.p_2.b under the label
 * OutletScreen. Each pair is rendered by OutletAnimatedContent, which gets every callback, the
 * navigator and viewModel. OutletTransitionSpec and OutletContentKey are created once and stored
 * in the composer, so later invokes reuse the same instances. The pair itself is rebuilt on every
 * invoke from the current fields.
 */
package app.outlet

import app.common2.UiState2
import app.compose.nextRememberedValue
import app.itemdetail.SearchResultItem
import app.listing.Banner
import app.outlet3.Audience
import app.outlet3.PickupSection
import app.ui.IconLabelPair

public class OutletScreenContent(
    val uiState: UiState2<AdEventSink>,
    val navigator: IconLabelPair,
    val onBack: () -> Unit,
    val onRefresh: () -> Unit,
    val onSwipe: (Category) -> Unit,
    val onItemClick: (Int, Banner.AdminBanner) -> Unit,
    val onItemLongClick: (Int, Banner.AdminBanner) -> Unit,
    val onSubItemClick: (Int, PickupSection.PickupBrand) -> Unit,
    val onSelectionChange: (Int, OutletItem) -> Unit,
    val onPageChange: (SearchResultItem, Boolean) -> Unit,
    val onAction: (Int, Int, OutletItem, SearchResultItem) -> Unit,
    val viewModel: m0.E_2,
    val pageState: Audience
) : Function2<G0.k_2, Int, Unit> {
    override fun invoke(composer: G0.k_2, i: Int) {
        if ((i and 3) == 2 && composer.r()) {
            composer.w()
        } else {
            // Audience comes first and UiState2 second, the order in which OutletAnimatedContent
            // destructures it.
            val pair = pageState to uiState
            composer.K(-2115489168)
            var transitionSpec: Any? = composer.f()
            val empty = G0.k_2.a_2.a
            // There is no change check here: only a stored value equal to G0.k_2.a_2.a triggers
            // creation, as OutletTransitionSpec takes no arguments that could change.
            if (transitionSpec == empty) {
                transitionSpec = OutletTransitionSpec()
                composer.C(transitionSpec)
            }
            val transition = transitionSpec as Function1<*, *>
            // The content key is read with its own key and goes through the same empty-value test
            // before an OutletContentKey is made and stored.
            var contentKey: Any? = nextRememberedValue(-2115486924, composer)
            if (contentKey == empty) {
                contentKey = OutletContentKey()
                composer.C(contentKey)
            }
            val key = contentKey as Function1<*, *>
            composer.B()
            c0.p_2.b(
                pair, null, transition, null, "OutletScreen", key,
                O0.b_2.b(
                    1865334619,
                    OutletAnimatedContent(onBack, onItemClick, onItemLongClick, onRefresh, onSubItemClick,
                        onSelectionChange, onAction, onPageChange, onSwipe, navigator, viewModel),
                    composer
                ),
                composer, 1794432, 10
            )
        }
    }
}
