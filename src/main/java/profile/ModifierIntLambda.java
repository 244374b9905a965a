/*
 * Recompose-scope callback that redraws ProfileSection with the captured count and modifier.
 */
package profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierIntLambda implements Function2 {
    public final int count;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    /**
     * changed comes before modifier in this constructor, while the field order puts modifier
     * first.
     */
    public ModifierIntLambda(int count, int changed, androidx.compose.ui.Modifier modifier) {
        this.count = count;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).getClass();
        // ProfileSection takes count, flags, Composer and then the modifier last, unlike this
        // constructor's order; e.g. changed 8 is sent as updateChangedFlags(9).
        ProfileScreensKt.ProfileSection(this.count, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), (androidx.compose.runtime.Composer) composer, this.modifier);
        return Unit.INSTANCE;
    }
}
