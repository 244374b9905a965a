/*
 * No-argument action that sets the error on the held state's loading state to null, then returns
 * Unit so it fits a callback slot.
 */
package app.auth.ui;

import jp.co.ixralia.fril.ui.auth.AuthUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearStateAction implements Function0 {
    public final AuthUiState viewModel;

    public ClearStateAction(AuthUiState authUiState) {
        this.viewModel = authUiState;
    }

    @Override
    public final Object invoke() {
        viewModel.getLoadingState$fril().setError(null);
        return Unit.INSTANCE;
    }
}
