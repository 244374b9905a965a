/*
 * A suspend function value that animates the pager to the page index fixed at construction. Each
 * call returns once the scroll animation ends.
 */
package app.notification.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class NotificationRefreshAction(
    private val pagerState: PagerState,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(index)
    }
}
