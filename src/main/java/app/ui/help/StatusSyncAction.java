/*
 * Compares the DraftState's ordinal with the value pagerState.j() returns. Only when they differ
 * does it hand a new PageSyncTask, built from the pager state and status, to Zg.g_2.c with the
 * captured scope. When they match it does nothing, and it always returns Unit.
 */
package app.ui.help;

import fh.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import p0.b_2;

public final class StatusSyncAction
implements Function0 {
    public final DraftState status;
    public final b_2 state;
    public final e_2 scope;

    public StatusSyncAction(DraftState draftState, b_2 pagerState, e_2 coroutineScope) {
        this.status = draftState;
        this.state = pagerState;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        int n = this.status.ordinal();
        b_2 pagerState = this.state;
        // Only launch the page sync when the pager is not already on this entry
        if (n != pagerState.j()) {
            Zg.g_2.c(this.scope, null, null, new PageSyncTask(pagerState, this.status, null), 3);
        }
        return Unit.INSTANCE;
    }
}
