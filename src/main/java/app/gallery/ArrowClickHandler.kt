/*
 * On each arrow click, launches a coroutine in the given scope that runs a GalleryPageScroller for
 * that direction on the shared pager state.
 */
package app.gallery

import app.ui.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ArrowClickHandler(
  private val pagerState: PagerState,
  private val scope: CoroutineScope
) : (PageDirection) -> Unit {
  override fun invoke(arrow: PageDirection) {
    scope.launch {
      GalleryPageScroller(
        direction = arrow,
        pagerState = pagerState
      )(this)
    }
  }
}
