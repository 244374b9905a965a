/*
 * Holds the arguments of ProfileComposables2Kt.ShowActionMenu (a Function1, a
 * MutableTransitionState and a boolean) plus one changed-flag word. Each invoke calls
 * ShowActionMenu with them and the supplied Composer. Only a reference to the transition state is
 * kept, so changes made to that object elsewhere are seen by each call.
 */
package profile;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.animation.core.MutableTransitionState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeStateLambda implements Function2 {
    public final Function1 onChange;
    public final MutableTransitionState state;
    public final boolean enabled;
    public final int flags;

    public ComposeStateLambda(Function1 onChange, MutableTransitionState state, boolean enabled, int flags) {
        this.onChange = onChange;
        this.state = state;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // A first argument that is not a Composer throws ClassCastException. The second argument
        // is only unboxed.
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // The low bit is set on the stored flags before updateChangedFlags, as in the other restart lambdas
        // here.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ProfileComposables2Kt.ShowActionMenu(this.onChange, this.state, this.enabled, composer, flags);
        return Unit.INSTANCE;
    }
}
