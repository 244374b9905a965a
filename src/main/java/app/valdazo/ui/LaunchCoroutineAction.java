package app.valdazo.ui;

import builders.CoroutineLauncher;

import scopes.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import pager.PagerState;

/**
 * Callback that starts a coroutine in the given scope to move the pager to a fixed page.
 */
public final class LaunchCoroutineAction
implements Function0 {
    public final CoroutineScope scope;
    public final PagerState viewModel;
    public final int position;

    public LaunchCoroutineAction(CoroutineScope coroutineScope, PagerState pagerState, int n) {
        this.scope = coroutineScope;
        this.viewModel = pagerState;
        this.position = n;
    }

    @Override
    public final Object invoke() {
        // 3 marks the context and start arguments as defaults
        CoroutineLauncher.launch(scope, null, null, new ScrollToPage(viewModel, position, null), 3);
        // Returns immediately; the scroll runs asynchronously and is not awaited.
        return Unit.INSTANCE;
    }
}
