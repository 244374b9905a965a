/*
 * Zero-argument callback that passes the captured recommend item to the captured one-argument
 * callback and returns Unit. The callback's own return value is discarded.
 */
package app.itemlist;

import app.itemdetail.R2P2Recommends;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker implements Function0 {
    public final Function1 callback;
    public final R2P2Recommends.RecommendItem item;

    public ActionInvoker(Function1 callback, R2P2Recommends.RecommendItem item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        callback.invoke(item);
        return Unit.INSTANCE;
    }
}
