/*
 * Holds the arguments of one PhoneInputScreenKt.Content call so Compose can run that call again.
 * invoke takes a Composer and an int, rebuilds the changed mask, and passes the stored state,
 * callbacks and modifier through unchanged.
 */
package app.auth.ui;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableInvokerB implements Function2 {
    public final PhoneNumberUiState state;
    public final Function1 onChangeA;
    public final Function1 onChangeB;
    public final Modifier modifier;
    public final int changedFlags;

    public ComposableInvokerB(PhoneNumberUiState phoneNumberUiState, Function1 function1,
                       Function1 function12, Modifier modifier, int changedFlags) {
        this.state = phoneNumberUiState;
        this.onChangeA = function1;
        this.onChangeB = function12;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.Composer composerB = (androidx.compose.runtime.Composer) composer;
        ((Number) flags).intValue();
        // Setting bit 0 of the stored mask marks the call as forced, and updateChangedFlags
        // normalizes the result before it is passed on.
        int changedBoth = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // The trailing 0 is the defaults mask, so no parameter falls back to a default.
        PhoneInputScreenKt.Content(
                this.state,
                onChangeA,
                onChangeB,
                modifier, composerB,
                changedBoth, 0);
        return Unit.INSTANCE;
    }
}
