/*
 * Turns a ShippingOption selection callback into a no-argument function. The option is fixed at
 * construction, so each invoke reports the same item.
 */
package app.listing2;

import app.sell.listing.ShippingOption;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 束縛した {@link ShippingOption} を引数に {@code onSelect} を呼び出す。
 */
public final class ItemSelectInvoker implements Function0<Unit> {
    public final Function1<ShippingOption, Unit> onSelect;
    public final ShippingOption item;

    public ItemSelectInvoker(Function1<ShippingOption, Unit> onSelect, ShippingOption item) {
        this.onSelect = onSelect;
        this.item = item;
    }

    @Override
    public Unit invoke() {
        // A null onSelect is not checked by the constructor and only throws a NullPointerException
        // here.
        onSelect.invoke(item);
        return Unit.INSTANCE;
    }
}
