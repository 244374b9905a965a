/*
 * A no-argument action that sets the view model's events value to OpenMyRakuten.
 */
package app.settings.compose;

import jp.co.ixralia.fril.ui.settings.AccountSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenMyPageAction implements Function0 {
    public final AccountSettingsViewModel viewModel;

    public OpenMyPageAction(AccountSettingsViewModel accountSettingsViewModel) {
        this.viewModel = accountSettingsViewModel;
    }

    @Override
    public final Object invoke() {
        AccountSettingsViewModel accountSettingsViewModel = this.viewModel;
        // The event is a singleton, so repeated invocations set the same object again instead of a
        // new one.
        accountSettingsViewModel.getEvents().setValue(AccountSettingsViewModel.Event.OpenMyRakuten.INSTANCE);
        return Unit.INSTANCE;
    }
}
