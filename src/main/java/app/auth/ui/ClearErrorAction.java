/*
 * No-argument action that clears the view model's last result by setting it to null and returns
 * Unit, so it can serve as a callback.
 */
package app.auth.ui;

import jp.co.ixralia.fril.ui.auth.RakutenMemberInfoViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearErrorAction implements Function0 {
    public final RakutenMemberInfoViewModel viewModel;

    public ClearErrorAction(RakutenMemberInfoViewModel memberInfoViewModel) {
        this.viewModel = memberInfoViewModel;
    }

    @Override
    public final Object invoke() {
        viewModel.getUiState().getLastResult().setValue(null);
        return Unit.INSTANCE;
    }
}
