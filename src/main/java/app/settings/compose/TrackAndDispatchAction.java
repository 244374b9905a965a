package app.settings.compose;

import analytics.ClickEvent;
import jp.co.ixralia.fril.ui.settings.AccountSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Tracks the click first, then sends the event to open personal info settings.
 */
public final class TrackAndDispatchAction implements Function0 {
    public final AccountSettingsViewModel viewModel;

    public TrackAndDispatchAction(AccountSettingsViewModel accountSettingsViewModel) {
        this.viewModel = accountSettingsViewModel;
    }

    @Override
    public final Object invoke() {
        AccountSettingsViewModel accountSettingsViewModel = this.viewModel;
        accountSettingsViewModel.googleAnalyticsTracker.track(ClickEvent.ClickPersonalInfoSetting.INSTANCE);
        accountSettingsViewModel.events.send(AccountSettingsViewModel.Event.OpenPersonalInfoSetting.INSTANCE);
        return Unit.INSTANCE;
    }
}
