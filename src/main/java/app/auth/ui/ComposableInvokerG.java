/*
 * Replays one SignUpScreenKtKt.AccountNotice call, which takes only a modifier, when Compose
 * invokes it with a Composer.
 */
package app.auth.ui;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvokerG implements Function2 {
    public final Modifier modifier;
    public final int changedFlags;

    public ComposableInvokerG(Modifier modifier, int changedFlags) {
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.Composer composerB = (androidx.compose.runtime.Composer) composer;
        ((Number) flags).intValue();
        // The stored mask gets bit 0 forced and is normalized by updateChangedFlags; the trailing
        // 0 keeps the modifier supplied rather than defaulted.
        int changedBoth = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        SignUpScreenKtKt.AccountNotice(modifier, composerB, changedBoth, 0);
        return Unit.INSTANCE;
    }
}
