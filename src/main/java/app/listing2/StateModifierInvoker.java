/*
 * Makes one InfoSectionsKt.SectionTitle call with a captured FilterUiState, modifier and flag word
 * each time it is invoked with a Composer and an Integer, always returning Unit.
 */
package app.listing2;

import androidx.compose.ui.Modifier;

import app.sell.listing.FilterUiState;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateModifierInvoker implements Function2 {
    public final FilterUiState state;
    public final Modifier modifier;
    public final int changedFlags;

    public StateModifierInvoker(FilterUiState state, Modifier modifier, int changedFlags) {
        this.state = state;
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
        // Example: a captured flag word of 4 is passed as updateChangedFlags(5).
        InfoSectionsKt.SectionTitle(this.state, this.modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
