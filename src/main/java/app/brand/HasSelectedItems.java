/*
 * Reports whether the state holder has at least one selected brand, as a boxed Boolean that is
 * false when the selection is empty.
 */
package app.brand;

import kotlin.jvm.functions.Function0;

public final class HasSelectedItems implements Function0 {
    public final BrandSearchStateHolder state;

    public HasSelectedItems(BrandSearchStateHolder state) {
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean isEmpty = this.state.getSelectedBrands$fril().isEmpty();
        return Boolean.valueOf(!isEmpty);
    }
}
