package jp.co.ixralia.fril.ui.itemlist

import app.valdazo.ui.ValdaZoAction
import app.valdazo.ui.ValdaZoTabType
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to the activity's dispatchActions; the receiver is always the bound
 * SellItemListActivity.
 */
class SellItemActionHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
    Function1<ValdaZoAction, Unit> {

    override fun invoke(p0: ValdaZoAction) {
        val activity = receiver as SellItemListActivity
        when (p0) {
            ValdaZoAction.Cancelled -> {
                val viewModel = activity.viewModel
                val key = viewModel.selectedTab
                val pageInfo = viewModel.pageInfos[key]
                // Loads the next page only when more items exist and no load is running
                if (pageInfo?.hasNext == true && !viewModel.tabStates[key.ordinal].loadState.isLoading()) {
                    viewModel.load()
                }
            }

            is ValdaZoAction.PullToRefresh -> {
                val viewModel = activity.viewModel
                val tabType = ValdaZoTabType.fromPosition(p0.pos)
                // The selling tab needs extra preparation before the shared refresh runs.
                if (tabType == ValdaZoTabType.SELLING) {
                    viewModel.prepareSellingRefresh()
                }
                viewModel.refresh(tabType, true, true)
            }
        }
    }
}
