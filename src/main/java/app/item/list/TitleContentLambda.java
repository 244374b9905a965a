/*
 * Replays one ItemComponentsKt.CountBadge call with the captured ImageVector icon, text, count and
 * modifier. It passes the Composer it receives and recomputed change flags.
 */
package app.item.list;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleContentLambda implements Function2 {
    public final ImageVector icon;
    public final String text;
    /**
     * Sent to CountBadge as is, with no range check here.
     */
    public final int count;
    public final Modifier modifier;
    public final int changed;

    public TitleContentLambda(ImageVector icon, String text, int count, Modifier modifier, int changed) {
        this.icon = icon;
        this.text = text;
        this.count = count;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Example: a changed value of 0 becomes 1. The trailing 0 passed to CountBadge is a
        // constant and is not derived from these flags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int count = this.count;
        Modifier modifier = this.modifier;
        ItemComponentsKt.CountBadge(this.icon, this.text, count, modifier, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
