/*
 * A three-argument callback that casts its arguments to an Integer, a String and a Boolean, so
 * wrong types throw, then ignores them and returns Unit.
 */
package app.brand;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TripleArgIgnore implements Function3 {
    public TripleArgIgnore() {
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object int1, Object string, Object bool) {
        ((Integer) int1).intValue();
        String str2 = (String) string;
        ((Boolean) bool).booleanValue();
        return Unit.INSTANCE;
    }
}
