package app.listing2;

import androidx.compose.ui.Modifier;

import G0.S0_2;
import G0.k_2;

import jp.co.ixralia.fril.ui.listing.ListingItemFormKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes DividerLine with only the captured modifier.
 */
public final class DividerLineInvoker implements Function2 {
    public final Modifier modifier;
    public final int changedFlags;

    public DividerLineInvoker(Modifier modifier, int changedFlags) {
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        k_2 composer = (k_2) composerArg;
        ((Integer) changedArg).getClass();
        // Sets the lowest bit of the captured flags before S0_2.a, so the same captured value
        // yields the same result.
        int updatedFlags = S0_2.a(this.changedFlags | 1);
        ListingItemFormKt.DividerLine(this.modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
