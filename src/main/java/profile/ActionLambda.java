/*
 * Recompose-scope callback that redraws ActionButton with the captured onClick handler, using the
 * Composer it is handed, and returns Unit.
 */
package profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final Function0 onClick;
    public final int changed;

    public ActionLambda(int changed, Function0 onClick) {
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).intValue();
        // The flags argument is only cast; the stored changed value is sent instead, with bit 0
        // ORed in so Compose treats the restart as forced, e.g. 4 becomes updateChangedFlags(5).
        ProfileComponentsKt.ActionButton(this.onClick, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
