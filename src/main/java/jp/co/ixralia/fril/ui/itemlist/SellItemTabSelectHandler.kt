package jp.co.ixralia.fril.ui.itemlist

import app.constants.codes.SellItemListViewModel
import app.valdazo.ui.ValdaZoTabType
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to onTabSelected on the bound view model.
 */
class SellItemTabSelectHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
    Function1<ValdaZoTabType, Unit> {

    override fun invoke(p0: ValdaZoTabType) {
        val viewModel = receiver as SellItemListViewModel
        // Reselecting the current tab is a no-op.
        if (p0 != viewModel.selectedTab) {
            val tabState = viewModel.tabStates[p0.ordinal]
            // Only the first visit to an empty tab triggers a load; tabs that already hold items
            // keep them.
            if (tabState.items.isEmpty()) {
                viewModel.load(p0, true)
            }
            // The selection changes after the load starts, and the UI state is rebuilt last so it
            // reflects the new tab.
            viewModel.selectedTab = p0
            viewModel.updateUiState()
        }
    }
}
