/*
 * Holds every argument of one AlertActionButton call and replays that call when invoked with a
 * Composer, so the button can be composed again with the same inputs. The fields are set once in
 * the constructor and only read in invoke, which rebuilds the change flags before passing them on.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionRowRenderer implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final ButtonColors settings;
    public final AlertSize items;
    public final PaddingValues state;
    public final Function3 shape;
    /**
     * Change flags of the original call; bit 0 is set on each replay before they are normalised.
     */
    public final int changedFlags;
    /**
     * Second flag word, passed through to AlertActionButton unchanged.
     */
    public final int extraFlags;

    public ActionRowRenderer(Function0 onClick, Modifier modifier, boolean enabled, ButtonColors settings, AlertSize items, PaddingValues state, Function3 shape, int changedFlags, int extraFlags) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.settings = settings;
        this.items = items;
        this.state = state;
        this.shape = shape;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed value is discarded; instead bit 0 of the stored flags is set, which
        // Compose reads as a force flag, and updateChangedFlags normalises the result.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function3 shape = this.shape;
        int extraFlags = this.extraFlags;
        AlertComposablesKt.AlertActionButton(this.onClick, this.modifier, this.enabled, this.settings, this.items, this.state, shape, (Composer) composerArg, updatedFlags, extraFlags);
        return Unit.INSTANCE;
    }
}
