/*
 * Restart callback for a composable: it stores the click and change callbacks, the modifier and
 * the flags. When Compose invokes it with a Composer, it calls PurchaseRequestChoice again with
 * those same values.
 */
package app.listing2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import jp.co.ixralia.fril.ui.listing.ListingPriceComponents;

public final class ListingButtonRecomposeAction implements Function2 {

    public final Function0 onClick;
    public final Function1 onChange;
    public final Modifier modifier;
    /**
     * Compose flag bits captured at construction; the field itself is never reassigned.
     */
    public final int flags;

    public ListingButtonRecomposeAction(Function0 function0, Function1 function1, Modifier modifier, int i) {
        this.onClick = function0;
        this.onChange = function1;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags get bit 0 set before updateChangedFlags and become the last argument of the restarted
        // call; the Integer argument adds nothing.
        int i3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Function1 function1 = this.onChange;
        Modifier modifier = this.modifier;
        int i4 = i3;
        Composer composer2 = composer;
        // The locals only alias the fields; the argument order is onClick, onChange, modifier,
        // composer, then the adjusted flags.
        ListingPriceComponents.PurchaseRequestChoice((Function0) this.onClick, (Function1) function1, modifier, composer2, i4);
        return Unit.INSTANCE;
    }
}
