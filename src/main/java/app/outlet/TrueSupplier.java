package app.outlet;

import kotlin.jvm.functions.Function0;

/**
 * Supplier that always returns true.
 */
public final class TrueSupplier implements Function0 {
    @Override
    public Object invoke() {
        // Reading the static field makes sure OutletScreenKt is initialized.
        ListScreenState defaultState = OutletScreenKt.defaultState;
        return Boolean.TRUE;
    }
}
