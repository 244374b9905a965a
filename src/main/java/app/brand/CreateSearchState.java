/*
 * Supplies a new default BrandSelectUiState each time it is invoked, sharing no state between
 * calls.
 */
package app.brand;

import kotlin.jvm.functions.Function0;

public final class CreateSearchState implements Function0 {
    public CreateSearchState() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new BrandSelectUiState();
    }
}
