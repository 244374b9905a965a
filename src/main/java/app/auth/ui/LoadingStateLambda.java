/*
 * Takes a Boolean loading flag and passes a new SetLoadingCoroutine, built from the stored
 * AuthUiState and that flag, to Zg.g_2.c along with androidx.lifecycle.a0_2.a of the same
 * AuthUiState.
 */
package app.auth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import jp.co.ixralia.fril.ui.auth.AuthUiState;

public final class LoadingStateLambda implements Function1 {
    public final AuthUiState viewModel;
    public LoadingStateLambda(AuthUiState viewModel) {
        this.viewModel = viewModel;
    }
    @Override
    public final Object invoke(Object p) {
        // Unboxing throws NullPointerException on a null argument and ClassCastException on a
        // non-Boolean one.
        boolean isLoading = (Boolean) p;
        AuthUiState viewModel = this.viewModel;
        Zg.g_2.c(androidx.lifecycle.a0_2.a(viewModel), null, null, new SetLoadingCoroutine(viewModel, isLoading, null), 3);
        return Unit.INSTANCE;
    }
}
