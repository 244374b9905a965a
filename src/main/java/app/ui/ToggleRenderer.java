/*
 * Captures the arguments of one ComponentsKt.CheckboxRow call (checked state, change callback,
 * modifier, enabled flag and content) and replays it when invoked with a Composer. The checked
 * value is final, so showing a different state takes a new instance.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToggleRenderer implements Function2 {
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 shape;
    public final int changedFlags;
    public final int extraFlags;

    public ToggleRenderer(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, Function2 shape, int changedFlags, int extraFlags) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Forces bit 0 of the stored flags, ignoring the changed value passed to invoke, then
        // normalises them; the second flag word is passed as stored.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function2 shape = this.shape;
        int extraFlags = this.extraFlags;
        ComponentsKt.CheckboxRow(this.checked, this.onCheckedChange, this.modifier, this.enabled, shape, (Composer) composerArg, updatedFlags, extraFlags);
        return Unit.INSTANCE;
    }
}
