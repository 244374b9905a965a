/*
 * Tab-click callback for the looping pager. Given a tab index, it launches a LoopPagerSyncLambda
 * coroutine in the shared scope, handing it pagerState, the index and onPageReached.
 */
package app.home.tabs;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import app.ui.PagerState;

import app.ui2.ScrollToTopDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TabClickHandler implements Function1 {
    public final CoroutineScope scope;
    public final PagerState pagerState;
    public final ScrollToTopDispatcher onPageReached;

    public TabClickHandler(CoroutineScope scope, PagerState pagerState, ScrollToTopDispatcher onPageReached) {
        this.scope = scope;
        this.pagerState = pagerState;
        this.onPageReached = onPageReached;
    }

    @Override
    public Object invoke(Object o) {
        // The index arrives boxed as a Number, since Function1 takes Object; any argument that is
        // not a Number throws ClassCastException here.
        int index = ((Number) o).intValue();
        // Returns before the pager moves. Each click starts its own LoopPagerSyncLambda job in
        // scope.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoopPagerSyncLambda(pagerState, index, onPageReached, null));
        return Unit.INSTANCE;
    }
}
