/*
 * Turns a one-argument callback into a no-argument one that always passes null.
 */
package app.feature;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueAction implements Function0 {
    public final Function1 onValue;

    public ValueAction(Function1 function1) {
        this.onValue = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The receiver must accept null, since no other value is ever passed here.
        this.onValue.invoke(null);
        return Unit.INSTANCE;
    }
}
