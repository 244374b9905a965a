/*
 * Function2 that re-enters ItemCardKt.ItemCard with the title, subtitle, enabled flag, hint,
 * checked flag, modifier and IconLabelPair captured at construction. It casts the first invoke
 * argument to Composer, so a call with anything else throws ClassCastException.
 */
package app.search.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.IconLabelPair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemComposeAction implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final String hint;
    public final boolean checked;
    public final Modifier modifier;
    public final IconLabelPair data;
    public final int changedFlags;

    public ItemComposeAction(String title, String subtitle, boolean enabled, String hint, boolean checked, Modifier modifier, IconLabelPair data, int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.hint = hint;
        this.checked = checked;
        this.modifier = modifier;
        this.data = data;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // The lowest bit is set on the captured changedFlags and the result is adjusted by
        // updateChangedFlags, so ItemCard gets flags for this call instead of the original ones.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        Composer composer = (Composer) p0;
        String t = title;
        String st = subtitle;
        String hl = hint;
        Modifier md = modifier;
        IconLabelPair d = data;
        // Argument order must match ItemCard's parameters: enabled sits between subtitle and hint,
        // checked between hint and modifier; the trailing 0 is passed unchanged.
        ItemCardKt.ItemCard(t, st, enabled, hl, checked, md, d, composer, flags, 0);
        return kotlin.Unit.INSTANCE;
    }
}
