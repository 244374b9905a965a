/*
 * Builds the initial AddressFormState from the view model's SavedStateHandle by reading the guide
 * flag and the required-profile value.
 */
package app.settings.compose;

import app.items3.DateValue;
import jp.co.ixralia.fril.ui.settings.EditRequiredProfileViewModel;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class SettingsViewStateFactory implements Function0 {
    public final /* synthetic */ EditRequiredProfileViewModel settings;

    public /* synthetic */ SettingsViewStateFactory(EditRequiredProfileViewModel settings) {
        this.settings = settings;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        EditRequiredProfileViewModel editRequiredProfileViewModel = this.settings;
        // A missing should_show_guide entry yields false.
        Boolean shouldShowGuide = editRequiredProfileViewModel.getSavedStateHandle().get("should_show_guide");
        // required_profile is cast to DateValue without a null check, so the state receives null
        // when the key is absent, while any other stored type throws ClassCastException.
        return new AddressFormState(shouldShowGuide != null ? shouldShowGuide.booleanValue() : false, (DateValue) editRequiredProfileViewModel.getSavedStateHandle().get("required_profile"));
    }
}
