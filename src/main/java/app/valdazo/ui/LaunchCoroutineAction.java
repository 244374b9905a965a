/*
 * Starts a coroutine in the captured scope that scrolls the pager to a fixed page. invoke returns
 * Unit at once without waiting for the scroll to finish, and the Job from launch is discarded.
 */
package app.valdazo.ui;

import androidx.compose.foundation.pager.PagerState;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchCoroutineAction
implements Function0 {
    public final CoroutineScope scope;
    public final PagerState pagerState;
    /**
     * Page index fixed at construction, so every invoke scrolls to the same page.
     */
    public final int position;

    public LaunchCoroutineAction(CoroutineScope coroutineScope, PagerState pagerState, int n) {
        this.scope = coroutineScope;
        this.pagerState = pagerState;
        this.position = n;
    }

    @Override
    public final Object invoke() {
        // The context and start arguments are the defaults
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> ScrollToPageKt.scrollToPage(pagerState, position, continuation));
        return Unit.INSTANCE;
    }
}
