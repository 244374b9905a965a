/*
 * Draws a top bar above two tabs. Each tab has a title and a count taken from its own
 * FetchContinuation. The back action and the tab events both go through onItemSelected.
 */
package app.orders.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.TopAppBar

@Composable
fun PagingContent(
    onItemSelected: (AdError) -> Unit,
    leftOption: FetchContinuation,
    rightOption: FetchContinuation,
    pagerState: PagerState
) {
    Column {
        // Navigating up reports a new AdError through the same callback that the tabs use.
        TopAppBar(stringResource(R.string.paying_user), navigateUp = { onItemSelected(AdError()) }, elevation = 0.dp)

        val titles = listOf(
            stringResource(R.string.registered_users),
            stringResource(R.string.archived_users)
        )
        // Entries line up by index with titles: the first is for the left option and the second
        // for the right. Either may be null.
        val counts: List<Int?> = listOf(
            leftOption.getCountText(),
            rightOption.getCountText()
        )

        PurchaseTabs(titles, counts, pagerState, onItemSelected)
    }
}
