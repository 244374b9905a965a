/*
 * No-argument action that calls onCloseClick on the held ListingConfirmationViewModel each time it
 * runs and returns Unit.
 */
package app.exhibit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearStateAction implements Function0 {
    public final ListingConfirmationViewModel owner;

    public ClearStateAction(ListingConfirmationViewModel listingConfirmationViewModel) {
        this.owner = listingConfirmationViewModel;
    }

    public final Object invoke() {
        this.owner.onCloseClick();
        return Unit.INSTANCE;
    }
}
