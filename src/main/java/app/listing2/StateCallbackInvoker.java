/*
 * Holds the arguments of one InfoSectionsKt.FilterChip call and makes that call again each time it
 * is invoked with a Composer and an Integer, returning Unit. Those arguments are a FilterUiState,
 * a FilterKind, a click callback, a modifier and a flag word.
 */
package app.listing2;

import androidx.compose.ui.Modifier;

import app.sell.listing.FilterKind;
import app.sell.listing.FilterUiState;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StateCallbackInvoker implements Function2 {
    public final FilterUiState state;
    public final FilterKind info;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * Parameter order matches FilterChip, and the composer is added just before the flags at call
     * time.
     */
    public StateCallbackInvoker(FilterUiState state, FilterKind info, Function0 onClick, Modifier modifier, int changedFlags) {
        this.state = state;
        this.info = info;
        this.onClick = onClick;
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
        FilterKind info = this.info;
        Function0 onClick = this.onClick;
        Modifier modifier = this.modifier;
        // The click callback is handed over, not called. Example: a flag word of 0 reaches
        // FilterChip as updateChangedFlags(1).
        InfoSectionsKt.FilterChip(this.state, info, onClick, modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
