/*
 * Maps a DraftType to a pager page through its ordinal and animates to that page in a new
 * coroutine, so the enum order must match the page order.
 */
package app.draft

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class DraftSwitchLambda(
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState
) : Function1<DraftType, Unit> {

    override fun invoke(page: DraftType) {

        coroutineScope.launch {
            pagerState.animateScrollToPage(page.ordinal)
        }
    }
}
