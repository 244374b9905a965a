/*
 * One class serves two composables, chosen by kind: 0 calls ShopProfileScreensKtKt.ShopActionRow,
 * and any other value calls CommentComponents.ClickableLabel. Both branches pass enabled and
 * action unchanged and set the low bit on the flags before conversion. They differ in how payload
 * is cast: to Function0 for ShopActionRow and to Modifier for ClickableLabel.
 */
package profile;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui.CommentComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeSwitchLambda implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final Function0 action;
    public final Object payload;
    public final int flags;

    /**
     * kind comes last in the parameter list but decides the branch. payload must have the type
     * that kind expects; a mismatch only fails, with ClassCastException, when invoke runs.
     */
    public ComposeSwitchLambda(boolean enabled, Function0 action, Object payload, int flags, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.action = action;
        this.payload = payload;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ShopProfileScreensKtKt.ShopActionRow(enabled, action, (Function0) payload, composer, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) object;
                ((Integer) object2).intValue();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // ClickableLabel also receives a literal 0 after the flags, which ShopActionRow
                // does not.
                CommentComponents.ClickableLabel(enabled, action, (Modifier) payload, composer2, flags2, 0);
                return Unit.INSTANCE;
        }
    }
}
