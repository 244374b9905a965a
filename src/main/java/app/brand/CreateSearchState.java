package app.brand;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

/**
 * Factory for a fresh BrandSelectUiState, created with argument 0.
 */
public final class CreateSearchState implements Function0 {
    public CreateSearchState() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        KProperty[] propArray = BrandSearchHost.delegatedProperties;
        return new BrandSelectUiState(0);
    }
}
