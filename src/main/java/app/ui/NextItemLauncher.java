/*
 * Launches a scroll to the next page only when one exists, and returns whether it did so as a
 * Boolean.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NextItemLauncher implements Function0 {
    public final PagerState pager;
    public final fh.e_2 scope;

    public NextItemLauncher(PagerState pager, fh.e_2 scope) {
        this.pager = pager;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        PagerState pagerState = pager;
        int currentPage = pagerState.currentPageState.l();
        int nextPage = currentPage + 1;
        int pageCount = pagerState.pageCountState.l();

        // On page 2 of 3 pages, nextPage is 3, which is not below 3, so nothing launches and false
        // is returned.
        boolean hasNext = nextPage < pageCount;

        if (hasNext) {
            AnimateFloatLambda scrollTo = new AnimateFloatLambda(pagerState, nextPage, null);
            Zg.g_2.c(scope, null, null, scrollTo, 3);
        }

        return hasNext;
    }
}
