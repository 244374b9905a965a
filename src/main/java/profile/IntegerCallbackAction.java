/*
 * No-argument callback that reads the captured brand's id on each invoke and passes it to
 * onSelect, so the id is taken at call time, not at construction.
 */
package profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntegerCallbackAction implements Function0 {
    public final Function1 onSelect;
    public final BrandItem brand;

    public IntegerCallbackAction(Function1 onSelect, BrandItem brand) {
        this.onSelect = onSelect;
        this.brand = brand;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The boxed id goes to onSelect as is, with no null check.
        Integer brandId = this.brand.getId();
        this.onSelect.invoke(brandId);
        return Unit.INSTANCE;
    }
}
