/*
 * Replays VerificationScreenKt.VerificationScreen with the phone-number UI state, event callback,
 * content function and modifier captured at construction, on the Composer passed in as invoke's
 * first argument.
 */
package app.auth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentSlotWithLambda implements Function2 {
    public final PhoneNumberUiState state;
    public final Function1 onEvent;
    /**
     * Passed through untouched as VerificationScreen's third argument; this class neither calls
     * nor wraps it.
     */
    public final Function2 content;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    public ContentSlotWithLambda(PhoneNumberUiState state, Function1 onEvent, Function2 content, androidx.compose.ui.Modifier modifier, int changed) {
        this.state = state;
        this.onEvent = onEvent;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
        int val = changed;
        // Sets the low bit on a copy before normalizing; a stored 0 yields 1 and a stored 1 stays
        // 1.
        val |= 1;
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(val);
        VerificationScreenKt.VerificationScreen(state, onEvent, content, modifier, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
