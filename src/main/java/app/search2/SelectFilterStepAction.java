/*
 * Sends one of two fixed values to onSelect depending on kind: 0 sends
 * DetailSearchDialog.SelectCategories, and every other kind sends
 * JalleLixAction.AddButtonClick.INSTANCE. Both paths return Unit.
 */
package app.search2;

import app.settings.compose.JalleLixAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectFilterStepAction implements Function0 {
    public final int kind;
    /**
     * Must accept both value types, since the same callback receives either one depending on kind.
     */
    public final Function1 onSelect;

    public SelectFilterStepAction(int kind, Function1 onSelect) {
        this.kind = kind;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Function1 onSelect = this.onSelect;
        switch (kind) {
            case 0:
                onSelect.invoke(DetailSearchDialog.SelectCategories);
                return Unit.INSTANCE;
            default:
                onSelect.invoke(JalleLixAction.AddButtonClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
