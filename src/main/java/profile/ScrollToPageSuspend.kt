/*
 * Builds a coroutine block that animates the pager to the given page, ready to pass to launch.
 */
package profile

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

fun ScrollToPageSuspend(
    pagerState: PagerState,
    page: Int
): suspend CoroutineScope.() -> Unit = {
    pagerState.animateScrollToPage(page)
}
