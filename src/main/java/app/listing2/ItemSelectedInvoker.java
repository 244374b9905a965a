/*
 * Sends the single shared ListingAction.ItemSelected instance to the captured callback on every
 * invoke and returns Unit. The callback's result is discarded, and no other state is kept.
 */
package app.listing2;

import jp.co.ixralia.fril.ui.listing.ListingAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemSelectedInvoker implements Function0 {
    public final Function1 onSelect;

    public ItemSelectedInvoker(Function1 onSelect) {
        this.onSelect = onSelect;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ListingAction.ItemSelected action = ListingAction.ItemSelected.INSTANCE;
        this.onSelect.invoke(action);
        return Unit.INSTANCE;
    }
}
