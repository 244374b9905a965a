/*
 * A suspend block that animates the pager to one fixed page; the coroutine scope it receives is
 * unused.
 */
package app.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class SelectTabLambda(
    private val state: PagerState,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = state.animateScrollToPage(index)
}
