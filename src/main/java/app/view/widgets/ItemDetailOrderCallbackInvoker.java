/*
 * Runs the primaryAction of the captured ItemDetailOrderView each time it is invoked and returns
 * Unit. The action is read from the view at call time, not at construction.
 */
package app.view.widgets;

import jp.co.ixralia.fril.view.ItemDetailOrderView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemDetailOrderCallbackInvoker implements Function0 {
    public final ItemDetailOrderView view;

    public ItemDetailOrderCallbackInvoker(ItemDetailOrderView view) {
        this.view = view;
    }

    @Override
    public Object invoke() {
        view.primaryAction.invoke();
        return Unit.INSTANCE;
    }
}
