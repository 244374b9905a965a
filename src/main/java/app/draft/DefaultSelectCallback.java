/*
 * A no-argument action that passes the single DraftAction.NavigateUp instance to the stored
 * callback on every call, then returns Unit.
 */
package app.draft;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DefaultSelectCallback implements Function0 {
    public final Function1 callback;

    public DefaultSelectCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        DraftAction.NavigateUp navigateUp = DraftAction.NavigateUp.INSTANCE;
        this.callback.invoke(navigateUp);
        return Unit.INSTANCE;
    }
}
