/*
 * A no-argument action whose invocation calls logout on the account settings view model.
 */
package app.settings.compose;

import jp.co.ixralia.fril.ui.settings.AccountSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshAction implements Function0 {
    public final AccountSettingsViewModel viewModel;

    public RefreshAction(AccountSettingsViewModel accountSettingsViewModel) {
        this.viewModel = accountSettingsViewModel;
    }

    @Override
    public final Object invoke() {
        AccountSettingsViewModel accountSettingsViewModel = this.viewModel;
        // The class name speaks of refreshing, but this calls logout, and that call is all this
        // action does.
        accountSettingsViewModel.logout();
        return Unit.INSTANCE;
    }
}
