/*
 * Makes one ItemCountLabel call with a captured ItemCountState, modifier and flag word each time
 * it is invoked with a Composer and an Integer, returning Unit. The Integer is checked but never
 * read.
 */
package app.listing2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import jp.co.ixralia.fril.ui.listing.ListingItemFormKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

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
        // A non-Composer composer argument throws ClassCastException.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Sets the lowest bit of the captured flags before updateChangedFlags, on every invoke.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Example: a captured flag word of 2 reaches ItemCountLabel as updateChangedFlags(3). The
        // state object is passed as stored.
        ListingItemFormKt.ItemCountLabel(this.state, this.modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
