package app.auth.ui;

import jp.co.ixralia.fril.ui.auth.MemberInfoViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Clears the last result by setting it to null.
 */
public final class ClearErrorAction implements Function0 {
    public final MemberInfoViewModel viewModel;

    public ClearErrorAction(MemberInfoViewModel memberInfoViewModel) {
        this.viewModel = memberInfoViewModel;
    }

    @Override
    public final Object invoke() {
        viewModel.uiState.lastResult.setValue(null);
        return Unit.INSTANCE;
    }
}
