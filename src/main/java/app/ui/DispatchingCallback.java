/*
 * One callback class serving two cases chosen by kind: kind 0 invokes target as an optional
 * Function0, and any other kind treats target as an EditRequiredProfileViewModel and sets its
 * pending state to null.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import jp.co.ixralia.fril.ui.settings.EditRequiredProfileViewModel;

public final class DispatchingCallback implements Function0 {
    public final int kind;
    public final Object target;

    public DispatchingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // For kind 0, target must be a Function0 or null; null means nothing runs.
                Function0 callback = (Function0) this.target;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            default:
                // Any other kind casts target with no null check, so target must be an
                // EditRequiredProfileViewModel here.
                EditRequiredProfileViewModel viewModel = (EditRequiredProfileViewModel) this.target;
                viewModel.getUiState().pendingState.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
