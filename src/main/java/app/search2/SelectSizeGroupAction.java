/*
 * Adapts onSelect to a no-argument action that, on every invoke, passes
 * DetailSearchDialog.SelectSizeGroup once and returns Unit, dropping the callback's result.
 */
package app.search2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectSizeGroupAction implements Function0 {
    public final Function1 onSelect;

    public SelectSizeGroupAction(Function1 onSelect) {
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        this.onSelect.invoke(DetailSearchDialog.SelectSizeGroup);
        return Unit.INSTANCE;
    }
}
