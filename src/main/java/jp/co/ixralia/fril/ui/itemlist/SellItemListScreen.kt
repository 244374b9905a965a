package jp.co.ixralia.fril.ui.itemlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.valdazo.ui.ValdaZoScreen

/**
 * Composable body for the sell item list, wiring three remembered handlers into ValdaZoScreen.
 */
@Composable
fun SellItemListScreen(activity: SellItemListActivity) {
    val viewModel = activity.viewModel
    // Each handler is recreated only when its receiver changes; the tab handler is keyed on the
    // view model, not the activity, because it is bound to the view model.
    val actionHandler = remember(activity) {
        SellItemActionHandler(activity)
    }
    val clickHandler = remember(activity) {
        SellItemClickHandler(activity)
    }
    val tabSelectHandler = remember(viewModel) {
        SellItemTabSelectHandler(viewModel)
    }
    ValdaZoScreen(
        viewModel.visibilityStates,
        viewModel.tabStates,
        viewModel.tabHeaders,
        actionHandler,
        clickHandler,
        tabSelectHandler,
        null,
        viewModel.selectedTab,
    )
}
