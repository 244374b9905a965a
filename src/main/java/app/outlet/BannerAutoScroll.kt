/*
 * Advances a banner pager one page every four seconds while the lifecycle is resumed and a pause
 * flag is false. run uses repeatOnLifecycle to start BannerFlowCollector each time the owner
 * reaches RESUMED. That collector restarts AutoAdvanceLoop through collectLatest whenever the flag
 * changes, so each change resets the four-second wait.
 */
package app.outlet

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import androidx.compose.runtime.snapshotFlow

class BannerAutoScroll(
    private val lifecycleOwner: LifecycleOwner,
    private val bannerState: State<Boolean>,
    private val pagerState: androidx.compose.foundation.pager.PagerState
) {
    suspend fun run(coroutineScope: kotlinx.coroutines.CoroutineScope) {
        // Dropping below RESUMED cancels this block and stops the loop; resuming restarts it with
        // a fresh wait.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            BannerFlowCollector(
                state = bannerState, 
                pagerState = pagerState
            ).run()
        }
    }

    class BannerFlowCollector(
        private val state: State<Boolean>,
        private val pagerState: androidx.compose.foundation.pager.PagerState
    ) {
        suspend fun run() {
            // A new value restarts the loop; while paused the pager is left alone
            snapshotFlow { state.value }.collectLatest { isPaused ->
                AutoAdvanceLoop(
                    state = pagerState,
                    isPaused = isPaused
                ).run()
            }
        }
    }
    class AutoAdvanceLoop(
        private val state: androidx.compose.foundation.pager.PagerState,
        private val isPaused: Boolean
    ) {
        suspend fun run() {
            if (isPaused) return
            while (true) {
                kotlinx.coroutines.delay(4000)  // 4 seconds
                // Checking for pages first keeps the modulo below from dividing by zero on an
                // empty pager.
                if (state.pageCount > 0) {
                    // Wraps to the first page: with 5 pages, page 4 gives (4 + 1) % 5 = 0.
                    val nextPage = (state.currentPage + 1) % state.pageCount
                    state.scrollToPage(nextPage)
                }
            }
        }
    }
}
