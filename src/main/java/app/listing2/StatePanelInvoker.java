package app.listing2;

import androidx.compose.ui.Modifier;

import G0.S0_2;
import G0.k_2;

import jp.co.ixralia.fril.ui.listing.ListingItemFormKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes ItemCountLabel with the captured state and modifier.
 */
public final class StatePanelInvoker implements Function2 {
    public final ItemCountState state;
    public final Modifier modifier;
    public final int changedFlags;

    public StatePanelInvoker(ItemCountState state, Modifier modifier, int changedFlags) {
        this.state = state;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // A non-k_2 composer argument throws ClassCastException.
        k_2 composer = (k_2) composerArg;
        ((Integer) changedArg).getClass();
        // Sets the lowest bit of the captured flags before S0_2.a, on every invoke.
        int updatedFlags = S0_2.a(this.changedFlags | 1);
        ListingItemFormKt.ItemCountLabel(this.state, this.modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
