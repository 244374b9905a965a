package app.outlet;

import kotlin.jvm.functions.Function0;

/**
 * Supplier that always returns true.
 */
public final class TrueSupplier implements Function0<Boolean> {
    @Override
    public Boolean invoke() {
        // Reading the static field makes sure OutletScreenKt is initialized.
        ListScreenState defaultState = OutletScreenKt.getDefaultState();
        return Boolean.TRUE;
    }
}
