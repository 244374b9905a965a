/*
 * Replays one SignUpScreenKtKt.InputField call with the stored text, callback and modifier when
 * Compose calls it with a Composer.
 */
package app.auth.ui;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableInvokerH implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final Function1 onClick;
    public final int changedFlags;

    /**
     * Parameter order differs from InputField's: the mask comes first here, while invoke passes
     * text, callback and modifier in that order.
     */
    public ComposableInvokerH(int changedFlags, Modifier modifier, String text,
                       Function1 function1) {
        this.modifier = modifier;
        this.text = text;
        this.onClick = function1;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.Composer composerB = (androidx.compose.runtime.Composer) composer;
        ((Number) flags).intValue();
        // Bit 0 is forced before normalizing, and a defaults mask of 0 follows.
        int changedBoth = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        SignUpScreenKtKt.InputField(text, onClick, modifier, composerB, changedBoth, 0);
        return Unit.INSTANCE;
    }
}
