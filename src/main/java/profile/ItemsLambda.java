/*
 * Recompose-scope callback that redraws MenuList from the captured items list and click handler.
 */
package profile;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemsLambda implements Function2 {
    public final List items;
    public final Function0 onClick;
    public final int changed;

    /**
     * The list is stored by reference, not copied, so a restarted MenuList sees whatever the list
     * holds at that time.
     */
    public ItemsLambda(List items, Function0 onClick, int changed) {
        this.items = items;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).intValue();
        // e.g. changed 0 is sent as updateChangedFlags(1).
        ProfileComponentsKt.MenuList(this.items, this.onClick, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
