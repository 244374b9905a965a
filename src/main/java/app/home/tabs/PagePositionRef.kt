package app.home.tabs

import jp.co.ixralia.fril.ui.components.LoopPagerState

/** Current page index in the upper half, offset fraction bits in the lower half. */
val LoopPagerState.pagePosition: TimelinePagePosition
    get() = TimelinePagePosition(
        (currentPageState.intValue.toLong() shl 32) or
            (currentPageOffsetFraction().toBits().toLong() and 0xFFFFFFFFL)
    )
