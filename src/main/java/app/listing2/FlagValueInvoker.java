/*
 * On each invoke, reads the enabled flag from the form state's text fields and hands that Boolean
 * to the captured callback, so the value is read at call time rather than at construction.
 */
package app.listing2;

import app.sell.listing.ListingFormState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FlagValueInvoker implements Function0 {
    public final Function1 onValue;
    public final ListingFormState state;

    public FlagValueInvoker(ListingFormState state, Function1 onValue) {
        this.onValue = onValue;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Boolean flag = this.state.textFields.isEnabled().value;
        this.onValue.invoke(flag);
        return Unit.INSTANCE;
    }
}
