/*
 * Binds a Banner to a one-argument selection callback, so a call with no arguments runs
 * onSelect(item).
 */
package app.feed6;

import app.listing.Banner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemSelectAction implements Function0<Unit> {
    public final Function1 onSelect;
    public final Banner item;

    public ItemSelectAction(Function1 onSelect, Banner item) {
        this.onSelect = onSelect;
        this.item = item;
    }

    public final Unit invoke() {
        // Whatever onSelect returns is discarded, and Unit is returned.
        this.onSelect.invoke(this.item);
        return Unit.INSTANCE;
    }
}
