/*
 * No-argument callback that, on every call, disables postal lookup on the view model's current UI
 * state and returns Unit.
 */
package app.settings.compose;

import jp.co.ixralia.fril.ui.settings.EditRequiredProfileViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagFunction implements Function0 {
    public final EditRequiredProfileViewModel viewModel;

    public ResetFlagFunction(final EditRequiredProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.getUiState().setPostalLookupEnabled(false);
        return Unit.INSTANCE;
    }
}
