/*
 * Zero-argument callback that calls the captured two-argument action with the captured index,
 * boxed as an Integer, and the title, then returns Unit.
 */
package app.search.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IntStringInvoker implements Function0 {
    public final Function2 action;
    public final int index;
    public final String title;

    /**
     * The parameters arrive as index, title and action, an order that differs from the field
     * order; each is stored unchanged.
     */
    public IntStringInvoker(int i, String str, Function2 function2) {
        this.action = function2;
        this.index = i;
        this.title = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.action.invoke(Integer.valueOf(this.index), this.title);
        return Unit.INSTANCE;
    }
}
