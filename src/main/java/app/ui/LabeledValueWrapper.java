/*
 * Keeps every argument of an ItemImageCell call and supplies them again, in the same positional
 * order, whenever it is invoked with a Composer. Only the changed flags are recomputed on each
 * invoke; the default word and all content values stay as captured.
 */
package app.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LabeledValueWrapper implements Function2 {
    public final String title;

    public final String subtitle;

    public final boolean checked;

    public final String hint;

    public final boolean enabled;

    public final String error;

    public final Modifier modifier;

    public final IconLabelPair options;

    public final Function3 content;

    public final int changedFlags;

    public final int defaultFlags;

    public LabeledValueWrapper(String title, String subtitle, boolean checked, String hint, boolean enabled,
                        String error, Modifier modifier, IconLabelPair options, Function3 content,
                        int changedFlags, int defaultFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.checked = checked;
        this.hint = hint;
        this.enabled = enabled;
        this.error = error;
        this.modifier = modifier;
        this.options = options;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        Number n = (Number)changedArg;
        n.intValue();
        // Bit 0 is set before updateChangedFlags, so 0x8 becomes 0x9.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
        // The default word is not passed through updateChangedFlags; it goes in exactly as
        // captured.
        int b = this.defaultFlags;
        Function3 content = this.content;
        String title = this.title;
        String subtitle = this.subtitle;
        String hint = this.hint;
        String error = this.error;
        Modifier modifier = this.modifier;
        IconLabelPair options = this.options;
        // Four String parameters sit among the arguments, so a reorder would still compile but
        // route text to the wrong slot. checked and enabled are read straight from the fields.
        ItemCellKtKt.ItemImageCell(title, subtitle, checked, hint, enabled, error, modifier,
            options, content, composer, a, b);
        return Unit.INSTANCE;
    }
}
