/*
 * Replays one AlertComposablesKt.AlertTextButton call with the title, click callback, modifier,
 * enabled flag, colours and size captured at construction. Each invoke drops the incoming changed
 * value, sets bit 0 of the stored flags and normalises them, and passes the second flag word
 * unchanged.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.material.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TitledActionRenderer implements Function2 {
    public final String title;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final ButtonColors settings;
    /**
     * An AlertSize, passed sixth to AlertTextButton.
     */
    public final AlertSize style;
    public final int changedFlags;
    public final int extraFlags;

    public TitledActionRenderer(String title, Function0 onClick, Modifier modifier, boolean enabled, ButtonColors settings, AlertSize style, int changedFlags, int extraFlags) {
        this.title = title;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.settings = settings;
        this.style = style;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AlertSize style = this.style;
        int extraFlags = this.extraFlags;
        // Passes the local composer cast above, the same object as composerArg.
        AlertComposablesKt.AlertTextButton(this.title, this.onClick, this.modifier, this.enabled, this.settings, style, composer, updatedFlags, extraFlags);
        return Unit.INSTANCE;
    }
}
