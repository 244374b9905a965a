/*
 * Creates a fresh BrandSearchStateHolder on each call, seeded with the view model's currently
 * selected brand ids and an empty string.
 */
package app.brand;

import java.util.Collection;

import kotlin.jvm.functions.Function0;

public final class CreateItemListState implements Function0 {
    public final SelectMultipleBrandsViewModel owner;

    public CreateItemListState(SelectMultipleBrandsViewModel owner) {
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new BrandSearchStateHolder((Collection) this.owner.getSelectedBrandIds(), "");
    }
}
