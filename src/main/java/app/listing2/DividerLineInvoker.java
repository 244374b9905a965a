/*
 * Makes one DividerLine call with a captured modifier and flag word each time it is invoked with a
 * Composer and an Integer. The Integer is checked but unused, and the method always returns Unit.
 */
package app.listing2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import jp.co.ixralia.fril.ui.listing.ListingItemFormKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DividerLineInvoker implements Function2 {
    public final Modifier modifier;
    public final int changedFlags;

    public DividerLineInvoker(Modifier modifier, int changedFlags) {
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // A non-Composer first argument throws ClassCastException, and a null or non-Integer
        // second argument fails on the next line before DividerLine runs.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Sets the lowest bit of the captured flags before updateChangedFlags, so the same captured value
        // yields the same result.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ListingItemFormKt.DividerLine(this.modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
