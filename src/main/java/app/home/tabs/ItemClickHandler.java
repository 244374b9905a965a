package app.home.tabs;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import app.ui.PagerState;

import app.ui2.ScrollToTopDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemClickHandler implements Function1 {
    public final CoroutineScope scope;
    public final PagerState repository;
    public final ScrollToTopDispatcher store;

    public ItemClickHandler(CoroutineScope scope, PagerState repository, ScrollToTopDispatcher store) {
        this.scope = scope;
        this.repository = repository;
        this.store = store;
    }

    @Override
    public Object invoke(Object o) {
        int index = ((Number) o).intValue();
        // Returns before the pager moves. Each click starts its own LoopPagerSyncLambda job in
        // scope.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoopPagerSyncLambda(repository, index, store, null));
        return Unit.INSTANCE;
    }
}
