/*
 * Maps any Integer argument to HomeTab.Recommendations; the index is unboxed only so that a null
 * throws.
 */
package app.feed6;

import kotlin.jvm.functions.Function1;

public final class TabIndexMapper implements Function1 {
    public final Object invoke(Object index) {
        ((Integer) index).intValue();
        return HomeTab.Recommendations;
    }
}
