/*
 * Replays a PagerTabsKt.LabeledPagerTab call with a captured title, subtitle, enabled flag, click
 * callback and modifier each time it is invoked with a Composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextRenderer implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;

    public TextRenderer(String title, String subtitle, boolean enabled, Function0 onClick, Modifier modifier, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // title and subtitle are both Strings passed in that order, so swapping them would still
        // compile. The trailing 0 is a literal, while changed is normalized with bit 0 set.
        PagerTabsKt.LabeledPagerTab(title, subtitle, enabled, onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), 0);
        return Unit.INSTANCE;
    }
}
