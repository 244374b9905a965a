/*
 * Runs as a no-argument callback that reports ItemSection.Category to onSelect, then calls
 * onDismiss and returns Unit.
 */
package app.search.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CategorySelectAction implements Function0 {
    public final Function1 onSelect;
    public final Function0 onDismiss;

    public CategorySelectAction(Function0 onDismiss, Function1 onSelect) {
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke() {
        ItemSection category = ItemSection.Category;
        // onSelect runs before onDismiss, so the category arrives before dismissal.
        this.onSelect.invoke(category);
        this.onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
