/*
 * Holds every argument of one ButtonComponentsKt.SizedButton call (callback, size, modifier, two
 * booleans, colours, border and content) and replays it when invoked with a Composer. invoke only
 * rebuilds the first flag word with bit 0 set; every other value is passed exactly as captured.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.material.ButtonColors;
import app.theme.ButtonSize;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PopupRenderer implements Function2 {
    /**
     * Passed first to SizedButton.
     */
    public final Function0 onDismiss;
    public final ButtonSize item;
    public final Modifier modifier;
    /**
     * visible and enabled are passed fourth and fifth, so swapping them in the constructor swaps
     * what SizedButton receives.
     */
    public final boolean visible;
    public final boolean enabled;
    public final ButtonColors settings;
    /**
     * A BorderStroke, passed seventh to SizedButton.
     */
    public final BorderStroke content;
    public final Function3 body;
    public final int changedFlags;
    public final int extraFlags;

    public PopupRenderer(Function0 onDismiss, ButtonSize item, Modifier modifier, boolean visible, boolean enabled, ButtonColors settings, BorderStroke content, Function3 body, int changedFlags, int extraFlags) {
        this.onDismiss = onDismiss;
        this.item = item;
        this.modifier = modifier;
        this.visible = visible;
        this.enabled = enabled;
        this.settings = settings;
        this.content = content;
        this.body = body;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function3 body = this.body;
        int extraFlags = this.extraFlags;
        ButtonComponentsKt.SizedButton(this.onDismiss, this.item, this.modifier, this.visible, this.enabled, this.settings, this.content, body, (Composer) composerArg, updatedFlags, extraFlags);
        return Unit.INSTANCE;
    }
}
