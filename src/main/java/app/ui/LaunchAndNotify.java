/*
 * Starts a coroutine in the captured scope that works on a PagerState at a fixed page index, then
 * reports that index to a callback.
 */
package app.ui;

import builders.CoroutineLauncher;
import coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import pager.PagerState;

public final class LaunchAndNotify implements Function0 {
    public final CoroutineScope scope;

    public final Function1 onResult;

    public final int pageIndex;

    public final PagerState repository;

    public LaunchAndNotify(int pageIndex, CoroutineScope scope, Function1 onResult, PagerState repository) {
        this.scope = scope;
        this.onResult = onResult;
        this.pageIndex = pageIndex;
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        int index;
        // The index is captured in a local here so the same value reaches both SnapshotBuilder and
        // onResult.
        SnapshotBuilder snapshotBuilder = new SnapshotBuilder(this.repository, index=this.pageIndex, null);
        // Mask 3: default context and default start mode.
        CoroutineLauncher.launch(this.scope, null, null, snapshotBuilder, 3);
        // Runs right after launch returns and gets the captured index, so pageIndex 2 yields
        // onResult(2).
        this.onResult.invoke(index);
        return Unit.INSTANCE;
    }
}
