/*
 * Holds a MutableTransitionState, a boolean, a Function1 and a Modifier, plus one changed-flag
 * word. Each invoke calls ProfileComposables2Kt.AnimatedFilterTabs with them, the Composer, the
 * converted flags and a literal 0.
 */
package profile;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.animation.core.MutableTransitionState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeToggleLambda implements Function2 {
    public final MutableTransitionState state;
    public final boolean enabled;
    public final Function1 onChange;
    public final Modifier modifier;
    public final int flags;

    public ComposeToggleLambda(MutableTransitionState state, boolean enabled, Function1 onChange,
                               Modifier modifier, int flags) {
        this.state = state;
        this.enabled = enabled;
        this.onChange = onChange;
        this.modifier = modifier;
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
        Function1 onChange = this.onChange;
        Modifier modifier = this.modifier;
        // The state comes first here and the callback third, the reverse of the ShowActionMenu
        // call in ComposeStateLambda.
        ProfileComposables2Kt.AnimatedFilterTabs(this.state, this.enabled, onChange, modifier, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
