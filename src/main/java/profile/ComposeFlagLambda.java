package profile;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for EmptyStateView.
 */
public final class ComposeFlagLambda implements Function2 {
    public final Function0 content;
    public final int flags;

    public ComposeFlagLambda(int flags, Function0 content) {
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // The low bit is set on the stored flags before updateChangedFlags, as in the other restart lambdas
        // here.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ShopProfileScreensKtKt.EmptyStateView(this.content, composer, flags);
        return Unit.INSTANCE;
    }
}
