/*
 * Replays a call to SignUpScreenKtKt.PolicyLinkText with the two callbacks, modifier and changed
 * mask captured at construction, using the Composer that arrives as invoke's first argument.
 */
package app.auth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionSlotContent implements Function2 {
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    public ActionSlotContent(Function0 onConfirm, Function0 onDismiss, androidx.compose.ui.Modifier modifier, int changed) {
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
        // The lowest bit is set before updateChangedFlags normalizes the mask; e.g. changed 4
        // becomes 4 | 1 = 5, while an odd mask such as 7 stays 7.
        int val = (changed) | 1;
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(val);
        SignUpScreenKtKt.PolicyLinkText(onConfirm, onDismiss, modifier, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
