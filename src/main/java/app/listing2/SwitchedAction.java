package app.listing2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import jp.co.ixralia.fril.ui.listing.ListingAction;

/**
 * Single class shared by two lambdas, told apart by kind; payload's type depends on kind and is
 * cast without a check.
 */
public final class SwitchedAction implements Function0 {

    public final int kind;
    public final Object payload;

    public SwitchedAction(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    // Kind 0 forwards an action to a callback; any other kind resets a boolean state to false.
    @Override
    public final Object invoke() {
        // Kind 0 needs a Function1 payload and any other kind needs a MutableState, or the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                ListingAction.Secondary secondaryAction = ListingAction.Secondary.INSTANCE;
                ((Function1) this.payload).invoke(secondaryAction);
            }
            break;
            default: {
                ((MutableState) this.payload).setValue(Boolean.FALSE);
            }
        }

        return Unit.INSTANCE;
    }
}
