/*
 * Reports whether fewer than 20 brands are selected in the state holder.
 */
package app.brand;

import kotlin.jvm.functions.Function0;

public final class HasRoomForMoreItems implements Function0 {
    public final BrandSearchStateHolder state;

    public HasRoomForMoreItems(BrandSearchStateHolder state) {
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int size = this.state.getSelectedBrands$fril().size();
        // With 19 selected this yields true; with 20 or more it yields false.
        return Boolean.valueOf(size < 20);
    }
}
