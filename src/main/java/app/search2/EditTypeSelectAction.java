/*
 * Wraps a one-argument selection callback as a no-argument action. The callback's own return value
 * is dropped and Unit is returned instead.
 */
package app.search2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click action that always reports DetailSearchDialog.Edit.
 */
public final class EditTypeSelectAction implements Function0 {
    public final Function1 onSelect;

    public EditTypeSelectAction(Function1 onSelect) {
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        this.onSelect.invoke(DetailSearchDialog.Edit);
        return Unit.INSTANCE;
    }
}
