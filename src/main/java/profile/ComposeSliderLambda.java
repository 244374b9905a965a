/*
 * Captures a ProfileDropdownItemUiState, a float, two Function0 callbacks, a Function1 and a
 * Modifier, plus one changed-flag word. Each invoke calls ProfileDropdownScreens.DropdownMenu with
 * them, the Composer and the converted flags.
 */
package profile;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeSliderLambda implements Function2 {
    public final ProfileDropdownItemUiState state;
    public final float value;
    public final Function0 onStart;
    public final Function0 onEnd;
    public final Function1 onChange;
    public final Modifier modifier;
    public final int flags;

    /**
     * onStart and onEnd share a type and are forwarded in this order. Swapping them compiles but
     * reverses which one DropdownMenu receives first.
     */
    public ComposeSliderLambda(ProfileDropdownItemUiState state, float value, Function0 onStart,
                               Function0 onEnd, Function1 onChange, Modifier modifier,
                               int flags) {
        this.state = state;
        this.value = value;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.onChange = onChange;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // A first argument that is not a Composer throws ClassCastException. The Integer second
        // argument is unboxed and dropped.
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // The low bit is forced on before conversion. For example, stored flags of 0 or 1 both go
        // in as updateChangedFlags(1), and 4 goes in as updateChangedFlags(5).
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ProfileDropdownItemUiState state = this.state;
        float value = this.value;
        Function0 onStart = this.onStart;
        Function0 onEnd = this.onEnd;
        Function1 onChange = this.onChange;
        Modifier modifier = this.modifier;
        ProfileDropdownScreens.DropdownMenu(state, value, onStart, onEnd, onChange, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
