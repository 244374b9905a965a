package app.feed6

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

/**
 * Drives the banner carousel's automatic paging, tied to the lifecycle and to whether the user is
 * dragging.
 */
class AutoScrollJob(
    private val lifecycleOwner: LifecycleOwner,
    private val pagesState: State<Boolean>,
    private val pager: PagerState,
) {
  suspend fun run() {
    // Only run the auto-scroll job when the lifecycle is at least RESUMED
    // This prevents auto-scrolling when the app is in background/minimized
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
      // Restart the auto-advance loop whenever the drag state changes
      StartPageSwitcher(pagesState, pager).run()
    }
  }

  /**
   * Restarts the advance loop each time the drag flag changes, so a drag cancels any pending
   * scroll.
   */
  class StartPageSwitcher(
      private val pagesState: State<Boolean>,
      private val pager: PagerState
  ) {
    suspend fun run() {
      // collectLatest cancels the running loop on every new value; the loop never returns on its
      // own while not dragging.
      snapshotFlow { pagesState.value }.collectLatest(AutoAdvanceLoop(pager)::invoke)
    }

    class AutoAdvanceLoop(private val pager: PagerState) {
      /**
       * The flag is true while dragging, so a true value stops advancing until the drag ends.
       */
      suspend operator fun invoke(isResumed: Boolean) {
        // No auto-scroll while the user is dragging the pager
        if (isResumed) return
        // Initial delay before first scroll
        delay(4000)

        while (true) {
          val currentPage = pager.currentPage
          val pageCount = pager.pageCount

          // Wraps from the last page back to the first, e.g. page 2 of 3 goes to (2 + 1) % 3 = 0;
          // a page count of zero would throw here.
          val nextPage = (currentPage + 1) % pageCount
          pager.animateScrollToPage(nextPage) // Scroll to next page

          // Wait 4 seconds between scrolls
          delay(4000)
        }
      }
    }
  }
}
