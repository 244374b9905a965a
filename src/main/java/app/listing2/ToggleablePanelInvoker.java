/*
 * Stores the arguments of one PriceSection call and makes that call again each time it is invoked
 * with a Composer and an Integer. Those arguments are the form state, three one-argument
 * callbacks, an enabled flag, a modifier and a flag word. The Integer is only type- and
 * null-checked, and Unit is always returned.
 */
package app.listing2;

import androidx.compose.ui.Modifier;

import app.sell.listing.ListingFormState;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import jp.co.ixralia.fril.ui.listing.ListingItemFormKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleablePanelInvoker implements Function2 {
    public final ListingFormState state;
    public final Function1 onFirst;
    public final Function1 onSecond;
    public final Function1 onThird;
    public final boolean enabled;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * Parameter order matches PriceSection, and the composer is inserted just before the flag word
     * when invoked.
     */
    public ToggleablePanelInvoker(ListingFormState state, Function1 onFirst, Function1 onSecond, Function1 onThird, boolean enabled, Modifier modifier, int changedFlags) {
        this.state = state;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Sets the lowest bit of the captured flags before updateChangedFlags, on every invoke.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        boolean enabled = this.enabled;
        Modifier modifier = this.modifier;
        // Example: a captured flag word of 6 reaches PriceSection as updateChangedFlags(7). The
        // enabled flag and the three callbacks are passed unchanged.
        ListingItemFormKt.PriceSection(this.state, this.onFirst, this.onSecond, this.onThird, enabled, modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
