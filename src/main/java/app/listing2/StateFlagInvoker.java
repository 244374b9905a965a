/*
 * On each invoke, reads the visibility flag from the form state's text fields and passes that
 * Boolean to the captured callback, so the value reflects the state at call time.
 */
package app.listing2;

import app.sell.listing.ListingFormState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateFlagInvoker implements Function0 {
    public final Function1 onValue;
    public final ListingFormState state;

    public StateFlagInvoker(ListingFormState state, Function1 onValue) {
        this.onValue = onValue;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Boolean flag = this.state.textFields.isVisible().value;
        this.onValue.invoke(flag);
        return Unit.INSTANCE;
    }
}
