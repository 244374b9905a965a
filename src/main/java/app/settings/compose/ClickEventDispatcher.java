/*
 * Click callback that sends the DismissClick action to a captured one-argument handler each time
 * it runs, then returns Unit.
 */
package app.settings.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class ClickEventDispatcher implements Function0 {
    public final /* synthetic */ Function1 onSelect;

    public /* synthetic */ ClickEventDispatcher(Function1 onSelect) {
        this.onSelect = onSelect;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The same singleton instance is sent on every click, so the handler cannot tell two
        // clicks apart by the argument.
        this.onSelect.invoke(JalleLixAction.DismissClick.INSTANCE);
        return Unit.INSTANCE;
    }
}
