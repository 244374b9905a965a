/*
 * Captures every value FeedSectionsKt.renderItemCard takes, plus two flag words, and calls
 * renderItemCard again with them each time it is invoked with a Composer. The fields are final, so
 * repeated invokes always render from the same captured text, flags and click handler.
 */
package app.feed6;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.ui.IconLabelPair;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CardLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean selected;
    public final String iconName;
    /**
     * Passed as the fifth argument, directly after iconName; it is an int, unlike the String
     * fields around it.
     */
    public final int iconRes;
    public final boolean enabled;
    public final String label;
    public final String hint;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean checked;
    public final IconLabelPair shape;
    public final int changedFlags;
    public final int extraFlags;

    public CardLambda(String title, String subtitle, boolean selected, String iconName, int iconRes,
                      boolean enabled, String label, String hint, Function0 onClick, Modifier modifier,
                      boolean checked, IconLabelPair shape, int changedFlags, int extraFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.selected = selected;
        this.iconName = iconName;
        this.iconRes = iconRes;
        this.enabled = enabled;
        this.label = label;
        this.hint = hint;
        this.onClick = onClick;
        this.modifier = modifier;
        this.checked = checked;
        this.shape = shape;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Casting a non-Integer, or calling getClass() on null, throws here; otherwise the second
        // argument has no effect on what is rendered.
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // The first flag word gets bit 1; both words go through updateChangedFlags, and extraFlags gains no
        // bit.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.extraFlags);
        boolean checked = this.checked;
        IconLabelPair shape = this.shape;
        // Five String fields (title, subtitle, iconName, label, hint) and three booleans
        // (selected, enabled, checked) share types, so a reordered argument compiles silently. The
        // order must match renderItemCard's parameter list exactly.
        FeedSectionsKt.renderItemCard(this.title, this.subtitle, this.selected, this.iconName, this.iconRes,
                this.enabled, this.label, this.hint, this.onClick, this.modifier, checked, shape,
                composer2, flags, flags2);
        return Unit.INSTANCE;
    }
}
