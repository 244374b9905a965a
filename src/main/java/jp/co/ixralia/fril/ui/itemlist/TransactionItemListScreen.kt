package jp.co.ixralia.fril.ui.itemlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.common2.throttleFunction1
import app.ui.help.HelpScreen

/**
 * Composable body for the transaction inquiry list, remembering its getter, click and load-more
 * handlers.
 */
@Composable
fun TransactionItemListScreen(activity: TransactionItemListActivity) {
    val viewModel = activity.viewModel
    // Each handler is rebuilt only when its receiver instance changes.
    val uiStateGetter = remember(viewModel) { TransactionItemUiStateGetter(viewModel) }
    val clickReference = remember(activity) { TransactionItemClickHandler(activity) }
    // Only the click handler is throttled; the getter and load-more references are passed as
    // they are.
    val clickHandler = throttleFunction1(clickReference)
    val loadMoreHandler = remember(viewModel) { TransactionItemLoadMoreHandler(viewModel) }
    HelpScreen(
        viewModel.inquiryGroup.inquiry.title,
        uiStateGetter,
        clickHandler,
        loadMoreHandler,
    )
}
