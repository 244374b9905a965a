/*
 * Boxes the captured int each time it is invoked and passes it to the captured callback, returning
 * Unit whatever the callback returns.
 */
package app.listing2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntValueInvoker implements Function0 {
    public final Function1 onValue;
    public final int value;

    public IntValueInvoker(int value, Function1 onValue) {
        this.onValue = onValue;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Integer boxedValue = this.value;
        this.onValue.invoke(boxedValue);
        return Unit.INSTANCE;
    }
}
