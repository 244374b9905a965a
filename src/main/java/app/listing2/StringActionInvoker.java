package app.listing2;

import androidx.compose.ui.Modifier;

import app.ui.ReorderState;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes DraftImageItem with the captured text, click callback and reorder state.
 */
public final class StringActionInvoker implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final ReorderState state;
    public final Modifier modifier;
    public final int changedFlags;

    public StringActionInvoker(String text, Function0 onClick, ReorderState state, Modifier modifier, int changedFlags) {
        this.text = text;
        this.onClick = onClick;
        this.state = state;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The composer must be a Composer, and the second argument an Integer or null-checked here.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Sets the lowest bit of the captured flags before updateChangedFlags, on every invoke.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ReorderState state = this.state;
        Modifier modifier = this.modifier;
        ListingImagesKt.DraftImageItem(this.text, this.onClick, state, modifier, composer, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
