package jp.co.ixralia.fril.ui.itemlist

import app.constants.codes.SellItemListViewModel
import app.valdazo.ui.ValdaZoAction
import app.valdazo.ui.ValdaZoClickAction
import app.valdazo.ui.ValdaZoScreen
import app.valdazo.ui.ValdaZoTabType
import common.wrapClickHandler
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/**
 * Composable body for the sell item list, wiring three remembered handlers into ValdaZoScreen.
 */
class SellItemListScreen(
    private val activity: SellItemListActivity,
) : Function2<G0.k_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: G0.k_2, changed: Int) {
        if ((changed and 3) == 2 && composer.r()) {
            composer.w()
        } else {
            val visibleTabType = activity.viewModel.listState
            // Copies are taken so the screen gets a snapshot that later changes to the view model
            // lists do not alter.
            val uiStates = activity.viewModel.uiStates.toList()
            val tabStates = activity.viewModel.tabStates.toList()
            composer.K(691157784)
            val activityChanged = composer.k(activity)
            var actionHandler = composer.f()
            val empty = G0.k_2.a_2.a
            // Each handler is recreated only when its receiver changes or its slot is empty; the
            // group keys keep the three cached slots apart.
            if (activityChanged || actionHandler === empty) {
                val handler = SellItemActionHandler(
                    1, activity, SellItemListActivity::class.java, "dispatchActions",
                    "dispatchActions(Ljp/co/ixralia/fril/ui/itemlist/listed/ValdaZoAction;)V", 0
                )
                composer.C(handler)
                actionHandler = handler
            }
            composer.B()
            composer.K(691159645)
            val clickActivityChanged = composer.k(activity)
            var clickReference = composer.f()
            if (clickActivityChanged || clickReference === empty) {
                val handler = SellItemClickHandler(
                    1, activity, SellItemListActivity::class.java, "dispatchClickActions",
                    "dispatchClickActions(Ljp/co/ixralia/fril/ui/itemlist/listed/ValdaZoClickAction;)V", 0
                )
                composer.C(handler)
                clickReference = handler
            }
            composer.B()
            // The click reference is wrapped before use, while the action and tab handlers are
            // passed as they stand.
            val clickHandler = wrapClickHandler(0, composer, clickReference as Function1<ValdaZoClickAction, Unit>)
            val viewModel = activity.viewModel
            composer.K(691162023)
            val viewModelChanged = composer.k(viewModel)
            var tabSelectHandler = composer.f()
            // The tab handler is keyed on the view model, not the activity, because it is bound to
            // the view model.
            if (viewModelChanged || tabSelectHandler === empty) {
                tabSelectHandler = SellItemTabSelectHandler(
                    1, viewModel, SellItemListViewModel::class.java, "onTabSelected",
                    "onTabSelected(Ljp/co/ixralia/fril/ui/itemlist/listed/ValdaZoTabType;)V", 0
                )
                composer.C(tabSelectHandler)
            }
            composer.B()
            ValdaZoScreen(
                visibleTabType,
                uiStates,
                tabStates,
                actionHandler as Function1<ValdaZoAction, Unit>,
                clickHandler,
                tabSelectHandler as Function1<ValdaZoTabType, Unit>,
                null,
                activity.viewModel.selectedTab,
                composer,
                0,
            )
        }
    }
}
