/*
 * Binds a callback to one item, so the pair can be used where a no-argument action is expected.
 */
package app.settings.compose;

import app.itemdetail.JalleLix2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeWithItemAction implements Function0 {
    public final Function1 callback;
    public final JalleLix2 item;

    public InvokeWithItemAction(Function1 function1, JalleLix2 jalleLix2) {
        this.callback = function1;
        this.item = jalleLix2;
    }

    @Override
    public final Object invoke() {
        JalleLix2 jalleLix2 = this.item;
        // The same item is sent on every invocation. The callback's return value is ignored.
        this.callback.invoke(jalleLix2);
        return Unit.INSTANCE;
    }
}
