/*
 * Callback that turns off postal lookup in the view model's UI state and then asks the view model
 * to save the profile.
 */
package app.settings.compose;

import jp.co.ixralia.fril.ui.settings.EditRequiredProfileViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class ResetAndRefresh implements Function0 {
    public final /* synthetic */ EditRequiredProfileViewModel settings;

    public /* synthetic */ ResetAndRefresh(EditRequiredProfileViewModel settings) {
        this.settings = settings;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        EditRequiredProfileViewModel editRequiredProfileViewModel = this.settings;
        // Disabling lookup comes before saveProfile, so the save runs with lookup already off.
        editRequiredProfileViewModel.getUiState().setPostalLookupEnabled(false);
        editRequiredProfileViewModel.saveProfile();
        return Unit.INSTANCE;
    }
}
