/*
 * Returns its Integer argument unchanged, with a null argument throwing NullPointerException from
 * the getClass call and a non-Integer one failing the cast.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IntIdentityFunction implements Function1 {
    @Override
    public final Object invoke(Object value) {
        ((Integer) value).getClass();
        return (Integer) value;
    }
}
