/*
 * Retry handler that sends the RankingEvent.Retry singleton to the captured callback.
 */
package app.search.ui;

import jp.co.ixralia.fril.ui.search.RankingEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OpenPageAction implements Function0 {
    public final Function1 $onRetry;

    public OpenPageAction(Function1 function1) {
        this.$onRetry = function1;
    }


    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The same Retry instance goes out on every call, so the event carries no data of its own.
        this.$onRetry.invoke(RankingEvent.Retry.INSTANCE);
        return Unit.INSTANCE;
    }
}
