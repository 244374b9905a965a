/*
 * Sends one of two events to the callback, chosen by kind: 0 sends ListEvent.Retried, and every
 * other value, negatives included, sends RankingEvent.ReloadRequest. Either way invoke returns
 * Unit and drops the callback's result.
 */
package app.valdazo.ui;

import jp.co.ixralia.fril.ui.search.RankingEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionAction
implements Function0 {
    public final int kind;
    public final Function1 callback;

    public SelectionAction(int n, Function1 function1) {
        this.kind = n;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                callback.invoke(ListEvent.Retried.INSTANCE);
                break;
            }
            default: {
                callback.invoke(RankingEvent.ReloadRequest.INSTANCE);
            }
        }
        return Unit.INSTANCE;
    }
}
