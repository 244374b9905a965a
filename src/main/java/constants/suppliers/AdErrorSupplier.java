/*
 * Supplier that returns AdError.DEFAULT on every call.
 */
package constants.suppliers;

import kotlin.jvm.functions.Function0;

public final class AdErrorSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AdError.DEFAULT;
    }
}
