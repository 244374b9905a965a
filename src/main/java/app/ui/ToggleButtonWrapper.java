/*
 * Replays an ActionCardBordered call from captured values each time it is invoked with a Composer.
 * The values are a click handler, a modifier, enabled and selected flags, a ButtonSize and a
 * three-argument lambda. Only the changed flags are recomputed; the default word passes through
 * untouched.
 */
package app.ui;

import androidx.compose.ui.Modifier;
import app.theme.ButtonSize;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ToggleButtonWrapper implements Function2 {
    public final Function0 onClick;

    public final Modifier modifier;

    public final boolean enabled;

    public final boolean selected;

    /**
     * Holds an app.theme.ButtonSize value, passed fifth.
     */
    public final ButtonSize shape;

    /**
     * Three-argument lambda handed to ActionCardBordered as its sixth argument; it is not called
     * here.
     */
    public final Function3 colors;

    public final int changedFlags;

    public final int defaultFlags;

    public ToggleButtonWrapper(Function0 onClick, Modifier modifier, boolean enabled, boolean selected,
                        ButtonSize shape, Function3 colors, int changedFlags, int defaultFlags) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.shape = shape;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        Number n = (Number)changedArg;
        n.intValue();
        // Forces bit 0, so captured 0x10 becomes 0x11 before updateChangedFlags.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
        Function0 onClick = this.onClick;
        Modifier modifier = this.modifier;
        boolean enabled = this.enabled;
        boolean selected = this.selected;
        ButtonSize shape = this.shape;
        Function3 colors = this.colors;
        int defaultFlags = this.defaultFlags;
        // enabled and selected are adjacent booleans, so swapping them would still compile but
        // pass each value to the other's parameter.
        ActionCardKt.ActionCardBordered(onClick, modifier, enabled, selected, shape, colors,
            composer, a, defaultFlags);
        return Unit.INSTANCE;
    }
}
