/*
 * Replays a PagerTabsKt.PagerTab call with a captured label text, flag, click callback and
 * modifier each time it is invoked with a Composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelRenderer implements Function2 {
    public final String text;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;

    /**
     * The constructor takes changed first and enabled last, a third order besides the fields and
     * the call. Positional mistakes would still compile.
     */
    public LabelRenderer(int changed, Modifier modifier, String text, Function0 onClick, boolean enabled) {
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The tab (PagerTab) takes text, selected state, click handler and modifier, which differs
        // from the order of this class's fields.
        PagerTabsKt.PagerTab(text, enabled, onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), 0);
        return Unit.INSTANCE;
    }
}
