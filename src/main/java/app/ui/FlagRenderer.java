/*
 * Replays a CommentComponents.showOptionsMenu call with captured enabled and checked flags and two
 * callbacks each time it is invoked with a Composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FlagRenderer implements Function2 {
    public final boolean enabled;
    public final boolean checked;
    public final Function0 onChecked;
    public final Function0 onUnchecked;
    public final int changed;

    public FlagRenderer(boolean enabled, boolean checked, Function0 onChecked, Function0 onUnchecked, int changed) {
        this.enabled = enabled;
        this.checked = checked;
        this.onChecked = onChecked;
        this.onUnchecked = onUnchecked;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The callbacks go in stored order, onChecked then onUnchecked. The changed mask gains bit
        // 0 and is normalized, and the mask passed to invoke is ignored.
        CommentComponents.showOptionsMenu(enabled, checked, onChecked, onUnchecked, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
