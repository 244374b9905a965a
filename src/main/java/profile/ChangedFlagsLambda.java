/*
 * Recompose-scope callback that redraws LoadingContent; it captures only the changed flags, since
 * LoadingContent takes no other arguments.
 */
package profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChangedFlagsLambda implements Function2 {
    public final int changed;

    public ChangedFlagsLambda(int changed) {
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).intValue();
        // LoadingContent takes the flags before the Composer, so these two arguments must stay in
        // this order.
        jp.co.ixralia.fril.ui.profile.ProfileComposables.LoadingContent(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), (androidx.compose.runtime.Composer) composer);
        return Unit.INSTANCE;
    }
}
