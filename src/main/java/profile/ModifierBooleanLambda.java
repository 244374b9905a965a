/*
 * Recompose-scope callback that redraws ProgressSection with the captured show flag and modifier.
 */
package profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierBooleanLambda implements Function2 {
    public final boolean show;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    public ModifierBooleanLambda(boolean show, androidx.compose.ui.Modifier modifier, int changed) {
        this.show = show;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).getClass();
        // show and the modifier pass through unchanged; only changed gets bit 0 set, e.g. 2
        // becomes updateChangedFlags(3).
        ProfileScreensKt.ProgressSection(this.show, this.modifier, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
