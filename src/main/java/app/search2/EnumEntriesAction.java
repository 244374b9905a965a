/*
 * Dismisses first, then hands onSelect every ItemStatus entry, so the selection always covers all
 * statuses regardless of prior state. Nothing is captured besides the two callbacks.
 */
package app.search2;

import app.listing4.ItemStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EnumEntriesAction implements Function0 {
    public final Function0 onDismiss;
    public final Function1 onSelect;

    public EnumEntriesAction(Function0 onDismiss, Function1 onSelect) {
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        this.onDismiss.invoke();
        this.onSelect.invoke(ItemStatus.getEntries());
        return Unit.INSTANCE;
    }
}
