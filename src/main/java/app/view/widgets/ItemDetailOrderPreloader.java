/*
 * Reads ItemDetailOrderView.INIT_MARKER into a local and returns Unit; it touches no other state.
 */
package app.view.widgets;

import jp.co.ixralia.fril.view.ItemDetailOrderView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemDetailOrderPreloader implements Function0 {
    @Override
    public Object invoke() {
        int i = ItemDetailOrderView.INIT_MARKER;
        return Unit.INSTANCE;
    }
}
