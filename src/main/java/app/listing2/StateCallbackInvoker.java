package app.listing2;

import androidx.compose.ui.Modifier;

import app.sell.listing.FilterKind;
import app.sell.listing.FilterUiState;

import G0.S0_2;
import G0.k_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes FilterChip with the captured filter state, kind and click callback.
 */
public final class StateCallbackInvoker implements Function2 {
    public final FilterUiState state;
    public final FilterKind info;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changedFlags;

    public StateCallbackInvoker(FilterUiState state, FilterKind info, Function0 onClick, Modifier modifier, int changedFlags) {
        this.state = state;
        this.info = info;
        this.onClick = onClick;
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
        FilterKind info = this.info;
        Function0 onClick = this.onClick;
        Modifier modifier = this.modifier;
        InfoSectionsKt.FilterChip(this.state, info, onClick, modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
