/*
 * Records a personal-info click with the analytics tracker and then sets the event that opens the
 * personal-info setting.
 */
package app.settings.compose;

import analytics.ClickEvent;
import jp.co.ixralia.fril.ui.settings.AccountSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrackAndDispatchAction implements Function0<Unit> {
    public final AccountSettingsViewModel viewModel;

    public TrackAndDispatchAction(AccountSettingsViewModel accountSettingsViewModel) {
        this.viewModel = accountSettingsViewModel;
    }

    @Override
    public final Unit invoke() {
        AccountSettingsViewModel accountSettingsViewModel = this.viewModel;
        // Tracking runs first. If it throws, the navigation event is never set.
        accountSettingsViewModel.googleAnalyticsTracker.track(ClickEvent.ClickPersonalInfoSetting.INSTANCE);
        accountSettingsViewModel.getEvents().setValue(AccountSettingsViewModel.Event.OpenPersonalInfoSetting.INSTANCE);
        return Unit.INSTANCE;
    }
}
