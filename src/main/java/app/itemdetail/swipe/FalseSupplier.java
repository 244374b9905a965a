/*
 * Function that returns Boolean false on every call and holds no state.
 */
package app.itemdetail.swipe;

import kotlin.jvm.functions.Function0;

public final class FalseSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
