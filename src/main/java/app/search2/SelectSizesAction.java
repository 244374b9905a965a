/*
 * Lets a no-argument click slot drive a one-argument selection callback. Every invoke makes one
 * call, ignores what the callback returns and yields Unit.
 */
package app.search2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click action that always reports DetailSearchDialog.SelectSizes.
 */
public final class SelectSizesAction implements Function0 {
    public final Function1 onSelect;

    public SelectSizesAction(Function1 onSelect) {
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        this.onSelect.invoke(DetailSearchDialog.SelectSizes);
        return Unit.INSTANCE;
    }
}
