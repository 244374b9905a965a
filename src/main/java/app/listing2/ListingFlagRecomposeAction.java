/*
 * Restart callback for FaqContent: it captures the price input state, the change callback, the
 * enabled flag and the Compose flags. On invoke it calls FaqContent again with them and the given
 * Composer.
 */
package app.listing2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.sell.listing.PriceInputState;
import jp.co.ixralia.fril.ui.listing.ListingPriceComponents;

public final class ListingFlagRecomposeAction implements Function2 {

    /**
     * Passed through unchanged; this class neither reads nor alters it.
     */
    public final PriceInputState state;
    public final Function1 onChange;
    public final boolean enabled;
    public final int flags;

    public ListingFlagRecomposeAction(PriceInputState priceInputState, Function1 function1, boolean z, int i) {
        this.state = priceInputState;
        this.onChange = function1;
        this.enabled = z;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored flags are passed with bit 0 forced on, so 0 becomes 1, through updateChangedFlags; the
        // incoming Integer is read and ignored.
        int i3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Arguments follow FaqContent's order: state, onChange and enabled, then the composer and
        // the adjusted flags last.
        ListingPriceComponents.FaqContent(this.state, this.onChange, this.enabled, composer, i3);
        return Unit.INSTANCE;
    }
}
