/*
 * Replays one SignUpScreenKtKt.CheckboxItem call with its stored text, enabled flag, callback and
 * modifier, under a changed mask with bit 0 forced.
 */
package app.auth.ui;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableInvokerD implements Function2 {
    public final String text;
    public final boolean enabled;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * The constructor order differs from the call order in invoke, where text and enabled come
     * first; callers must pass changedFlags first.
     */
    public ComposableInvokerD(int changedFlags, Modifier modifier, String text,
                       Function1 function1, boolean enabled) {
        this.text = text;
        this.enabled = enabled;
        this.onValueChange = function1;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.Composer composerB = (androidx.compose.runtime.Composer) composer;
        ((Number) flags).intValue();
        int changedBoth = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // Defaults mask 0: every argument is supplied as stored.
        SignUpScreenKtKt.CheckboxItem(text, enabled, onValueChange, modifier, composerB, changedBoth, 0);
        return Unit.INSTANCE;
    }
}
