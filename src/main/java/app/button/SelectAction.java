/*
 * Passes the captured LabelSource, fixed at construction, to the selection callback on every run
 * and returns Unit, ignoring what the callback returns.
 */
package app.button;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectAction implements Function0 {
    public final Function1 $onSelect;
    public final LabelSource $item;

    public SelectAction(Function1 function1, LabelSource labelSource) {
        this.$onSelect = function1;
        this.$item = labelSource;
    }

    @Override
    public final Object invoke() {
        this.$onSelect.invoke(this.$item);
        return Unit.INSTANCE;
    }
}
