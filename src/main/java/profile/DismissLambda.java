/*
 * Recompose-scope callback that redraws SecondaryButton with the captured onDismiss handler.
 */
package profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DismissLambda implements Function2 {
    public final Function0 onDismiss;
    public final int changed;

    /**
     * changed comes first and the handler second, the reverse of the field order; callers must
     * follow this order.
     */
    public DismissLambda(int changed, Function0 onDismiss) {
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).intValue();
        // With changed = 2 the call receives updateChangedFlags(3).
        ProfileComponentsKt.SecondaryButton(this.onDismiss, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
