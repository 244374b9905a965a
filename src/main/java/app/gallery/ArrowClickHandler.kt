package app.gallery

import app.ui.GalleryPagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ArrowClickHandler(
  private val navigator: GalleryPagerState,
  private val scope: CoroutineScope
) : (AbstractSetBase) -> Unit {
  override fun invoke(arrow: AbstractSetBase) {
    // Each click launches a separate coroutine, so rapid clicks can run several page scrolls
    // concurrently.
    scope.launch {
      GalleryPageScroller(
        scroller = arrow,
        navigator = navigator
      )
    }
  }
}
