/*
 * Holds the arguments of one InfoSectionsKt.ItemSections call and makes that call again each time
 * it is invoked with a Composer and an Integer, returning Unit. Those arguments are a
 * FilterUiState, two one-argument callbacks, a modifier and a flag word.
 */
package app.listing2;

import androidx.compose.ui.Modifier;

import app.sell.listing.FilterUiState;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ThreeCallbackInvoker implements Function2 {
    public final FilterUiState state;
    public final Function1 onFirst;
    public final Function1 onSecond;
    public final Modifier modifier;
    public final int changedFlags;

    public ThreeCallbackInvoker(FilterUiState state, Function1 onFirst, Function1 onSecond, Modifier modifier, int changedFlags) {
        this.state = state;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // A non-Composer first argument throws ClassCastException, and a null or non-Integer
        // second argument fails on the next line.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Sets the lowest bit of the captured flags before updateChangedFlags, on every invoke.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function1 onSecond = this.onSecond;
        Modifier modifier = this.modifier;
        // Both callbacks are passed in their stored order, onFirst before onSecond, and neither is
        // called here.
        InfoSectionsKt.ItemSections(this.state, this.onFirst, onSecond, modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
