/*
 * Asks the dismiss state whether moving to DrawerValue.Closed is allowed and, if so, launches a
 * CollapseAction on the captured coroutine scope. It returns Boolean.TRUE whether or not the
 * launch happened.
 */
package app.ui;

import coroutines.CoroutineLauncher;
import kotlin.jvm.functions.Function0;
import androidx.compose.material.DrawerValue;
import scope.CoroutineScope;

public final class CloseSheetAction implements Function0 {
    public final DismissState viewModel;
    public final CoroutineScope scope;

    public CloseSheetAction(
            DismissState viewModel, CoroutineScope scope
    ) {
        this.viewModel = viewModel;
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        DismissState dismissState = this.viewModel;
        DrawerValue closed = DrawerValue.Closed;
        // When confirmStateChange rejects the closed value, no coroutine is launched and the state
        // is left alone.
        if (dismissState.confirmStateChange.invoke(closed).booleanValue()) {
            CollapseAction collapseAction = new CollapseAction(dismissState, null);
            CoroutineLauncher.launch(this.scope, null, null, collapseAction, 3);
        }
        return Boolean.TRUE;
    }
}
