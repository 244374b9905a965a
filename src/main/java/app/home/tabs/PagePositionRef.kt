package app.home.tabs

import app.ui.PagerState

/** Current page index in the upper half, offset fraction bits in the lower half. */
val PagerState.pagePosition: TimelinePagePosition
    get() = TimelinePagePosition(
        (currentPage.toLong() shl 32) or
            (currentPageOffsetFraction.toBits().toLong() and 0xFFFFFFFFL)
    )
