/*
 * Makes one TwoPaneLayout call with two captured a_2 values, a modifier and a flag word each time
 * it is invoked with a Composer and an Integer. The Integer is checked and ignored, and Unit is
 * returned.
 */
package app.listing2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import O0.a_2;

import jp.co.ixralia.fril.ui.listing.ListingItemFormKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PairPanelInvoker implements Function2 {
    public final a_2 first;
    public final a_2 second;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * changedFlags is the first parameter here but the last argument of TwoPaneLayout. The two a_2
     * values keep their order as first and second.
     */
    public PairPanelInvoker(int changedFlags, a_2 first, a_2 second, Modifier modifier) {
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags are computed inline and passed last, after the composer, matching
        // TwoPaneLayout's parameter order.
        ListingItemFormKt.TwoPaneLayout(this.first, this.second, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
