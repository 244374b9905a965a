/*
 * Reads the search items from the host's view model on every call, so each caller gets the value
 * current at that moment.
 */
package app.brand;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class GetSearchItemsState implements Function0 {
    public final BrandSearchHost owner;

    public GetSearchItemsState(BrandSearchHost owner) {
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        KProperty[] properties = BrandSearchHost.delegatedProperties;
        return this.owner.getViewModel().getSearchItems();
    }
}
