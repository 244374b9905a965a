/*
 * Captures the seven arguments of ClearableTextFieldKt.ClearableTextField plus one changed-flag
 * word. Each invoke calls ClearableTextField with them and the given Composer. The TextFieldValue
 * is fixed at construction, so every invoke passes that same value and never a newer one.
 */
package profile;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenLambda implements Function2 {
    public final EditFormState state;
    public final TextFieldValue model;
    public final Function1 onChange;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final boolean enabled;
    public final int flags;

    /**
     * Parameters match the call order. onClick and onDismiss are both Function0, so swapping them
     * compiles but wires the wrong handler.
     */
    public ComposeScreenLambda(EditFormState state, TextFieldValue model, Function1 onChange,
                               Function0 onClick, Function0 onDismiss, Modifier modifier,
                               boolean enabled, int flags) {
        this.state = state;
        this.model = model;
        this.onChange = onChange;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // A first argument that is not a Composer throws ClassCastException. The second argument
        // is unboxed and unused.
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // The low bit is set on the stored flags before updateChangedFlags, as in the other restart lambdas
        // here.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The composer, flags and the default mask (0: every argument is passed) come last.
        ClearableTextFieldKt.ClearableTextField(this.state, this.model, this.onChange, this.onClick, this.onDismiss, this.modifier, this.enabled, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
