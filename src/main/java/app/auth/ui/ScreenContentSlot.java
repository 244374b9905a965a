/*
 * Replays AuthScreenContentKt.AuthScreen with the action callback, modifier and AuthUiState
 * captured at construction, on the Composer that invoke receives first.
 */
package app.auth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import jp.co.ixralia.fril.ui.auth.AuthUiState;

public final class ScreenContentSlot implements Function2 {
    public final Function1 onAction;
    public final androidx.compose.ui.Modifier modifier;
    public final AuthUiState viewModel;
    public final int changed;

    public ScreenContentSlot(Function1 onAction, androidx.compose.ui.Modifier modifier, AuthUiState viewModel, int changed) {
        this.onAction = onAction;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        // Sets the lowest bit of the stored mask, then normalizes it; e.g. changed 0 gives 1, and
        // changed 3 stays 3.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        AuthScreenContentKt.AuthScreen(onAction, modifier, viewModel, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
