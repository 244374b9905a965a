/*
 * Restart callback for PriceSection: it keeps the eight values passed to the constructor. Each
 * time Compose invokes it with a Composer, it calls PriceSection again with the same callbacks,
 * state, data store, enabled flag and modifier.
 */
package app.listing2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import sell.PriceDataStore;
import app.sell.listing.PriceInputState;
import jp.co.ixralia.fril.ui.listing.ListingPriceComponents;

public final class ListingRecomposeAction implements Function2 {

    /**
     * onClick and onValueChange fill the first two Function1 slots of PriceSection and onSelect
     * the fifth, so swapping fields would swap callbacks.
     */
    public final Function1 onClick;
    public final Function1 onValueChange;
    public final PriceInputState state;
    public final PriceDataStore dataStore;
    public final Function1 onSelect;
    public final boolean enabled;
    public final Modifier modifier;
    /**
     * Never reassigned; each invoke derives its own adjusted value from it.
     */
    public final int flags;

    public ListingRecomposeAction(Function1 function1, Function1 function12, PriceInputState priceInputState, PriceDataStore priceDataStore, Function1 function13, boolean z, Modifier modifier, int i2) {
        this.onClick = function1;
        this.onValueChange = function12;
        this.state = priceInputState;
        this.dataStore = priceDataStore;
        this.onSelect = function13;
        this.enabled = z;
        this.modifier = modifier;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 before updateChangedFlags turns the stored flags into the value the restarted call
        // needs; with flags 4 the input becomes 5. The Integer argument passed in is read but not
        // used.
        int i3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        boolean z = this.enabled;
        Modifier modifier = this.modifier;
        int i4 = i3;
        Composer composer2 = composer;
        // The locals only alias fields; the composer and the adjusted flags fill the last two
        // slots after modifier.
        ListingPriceComponents.PriceSection((Function1) this.onClick, (Function1) this.onValueChange, this.state, this.dataStore, this.onSelect, z, modifier, composer2, i4);
        return Unit.INSTANCE;
    }
}
