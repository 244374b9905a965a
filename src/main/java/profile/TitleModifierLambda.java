/*
 * Recompose-scope callback that redraws ProfileHeaderImage with the captured title and modifier.
 */
package profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleModifierLambda implements Function2 {
    public final String title;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    public TitleModifierLambda(String title, androidx.compose.ui.Modifier modifier, int changed) {
        this.title = title;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).getClass();
        // Title and modifier pass through in field order, then the Composer and the changed value
        // with bit 0 set, e.g. 8 becomes updateChangedFlags(9).
        ProfileComponentsKt.ProfileHeaderImage(this.title, this.modifier, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
