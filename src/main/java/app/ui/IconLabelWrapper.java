/*
 * Stores an icon resource id, two strings, a modifier, a count and a checked flag so they can be
 * passed unchanged to TelsaNoContent on each invoke. The composer and the updated changed flags
 * are the only inputs supplied at call time, and defaultFlags rides along untouched.
 */
package app.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that calls TelsaNoContent again with the captured arguments.
 */
public final class IconLabelWrapper implements Function2 {
    public final int iconRes;

    public final String label;

    public final String description;

    public final Modifier modifier;

    public final int count;

    public final boolean checked;

    public final int changedFlags;

    public final int defaultFlags;

    public IconLabelWrapper(int iconRes, String label, String description, Modifier modifier, int count,
                     boolean checked, int changedFlags, int defaultFlags) {
        this.iconRes = iconRes;
        this.label = label;
        this.description = description;
        this.modifier = modifier;
        this.count = count;
        this.checked = checked;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        Number n = (Number)changedArg;
        n.intValue();
        // Forces bit 0 before updateChangedFlags: captured 0x0 becomes 0x1, and 0x3 stays 0x3.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
        int iconRes = this.iconRes;
        String label = this.label;
        String description = this.description;
        Modifier modifier = this.modifier;
        int count = this.count;
        boolean checked = this.checked;
        int defaultFlags = this.defaultFlags;
        // The order must match TelsaNoContent's parameters exactly, since every argument is
        // positional and label and description are both String, so a swap would still compile.
        TelsaNoKt.TelsaNoContent(iconRes, label, description, modifier, count, checked,
            composer, a, defaultFlags);
        return Unit.INSTANCE;
    }
}
