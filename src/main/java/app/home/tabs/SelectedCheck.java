/*
 * Reports whether the pager has settled on a given page. With index 2, current page 2 gives true,
 * but the result is false while any scroll is in progress.
 */
package app.home.tabs;

import app.ui.PagerState;

import kotlin.jvm.functions.Function0;

public final class SelectedCheck implements Function0 {
    public final PagerState pagerState;
    public final int index;

    public SelectedCheck(PagerState pagerState, int index) {
        this.pagerState = pagerState;
        this.index = index;
    }

    @Override
    public Object invoke() {
        boolean isScrolling = pagerState.isScrollInProgress();
        return Boolean.valueOf(!isScrolling && pagerState.getCurrentPage() == index);
    }
}
