/*
 * Stores the arguments for one TypeSelectionRow.TypeSelectionRowContent call and makes that call
 * again on each invoke with a Composer and an Integer, returning Unit. It carries two flag words
 * that are handled differently, and the Integer argument is only checked.
 */
package app.listing2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FlaggedPanelInvoker implements Function2 {
    public final AdNetworkLoader config;
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean enabled;
    public final boolean visible;
    public final int changedFlags;
    /**
     * The second flag word is passed through raw, without updateChangedFlags, unlike the first.
     */
    public final int changedFlags2;

    /**
     * Argument order here matches the content call, except that the composer is inserted before
     * the two flag words.
     */
    public FlaggedPanelInvoker(AdNetworkLoader config, Modifier modifier, Function0 onClick, boolean enabled, boolean visible, int changedFlags, int changedFlags2) {
        this.config = config;
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.visible = visible;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Throws ClassCastException if the first argument is not a Composer, and a null second
        // argument fails on the next line.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the first flag word gets the low bit set and goes through updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        boolean visible = this.visible;
        int changedFlags2 = this.changedFlags2;
        // Example: with changedFlags 2 and changedFlags2 2, the call receives
        // updateChangedFlags(3) and a plain 2.
        TypeSelectionRow.TypeSelectionRowContent(this.config, this.modifier, this.onClick, this.enabled, visible, composer, updatedFlags, changedFlags2);
        return Unit.INSTANCE;
    }
}
