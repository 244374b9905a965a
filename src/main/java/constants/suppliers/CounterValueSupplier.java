/*
 * Supplier that returns CounterValue.DEFAULT each time it is invoked.
 */
package constants.suppliers;

import kotlin.jvm.functions.Function0;

public final class CounterValueSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return CounterValue.DEFAULT;
    }
}
