/*
 * Callback that marks the address as not editable in the captured view model's UI state and
 * returns Unit; calling it again leaves the flag false.
 */
package app.settings.compose;

import jp.co.ixralia.fril.ui.settings.EditRequiredProfileViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class ResetFlagAction implements Function0 {
    public final /* synthetic */ EditRequiredProfileViewModel settings;

    public /* synthetic */ ResetFlagAction(EditRequiredProfileViewModel settings) {
        this.settings = settings;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.settings.getUiState().setAddressEditable(false);
        return Unit.INSTANCE;
    }
}
