/*
 * No-argument action that sends ScreenAction.AuthenticityGuideClick.INSTANCE to the held callback
 * each time it runs and returns Unit.
 */
package app.exhibit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectSecondAction implements Function0 {
    public final Function1 onSelect;

    public SelectSecondAction(Function1 onSelect) {
        this.onSelect = onSelect;
    }

    public final Object invoke() {
        this.onSelect.invoke(ScreenAction.AuthenticityGuideClick.INSTANCE);
        return Unit.INSTANCE;
    }
}
