/*
 * On each invoke, pulls the BalanceViewModel from the activity, emits Unit on its refresh event,
 * and then logs the withdrawal-error click twice: once to the Google Analytics tracker and once to
 * GA4.
 */
package balance.ui;

import jp.co.ixralia.fril.ui.balance.BalanceActivity;

import analytics.BalanceWithdrawalErrorClick;
import analytics.ClickEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BalanceInitAction implements Function0<Unit> {
    public final BalanceActivity activity;

    public BalanceInitAction(BalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        BalanceViewModel viewModel = activity.getViewModel();
        viewModel.getRefreshEvent().setValue(Unit.INSTANCE);
        viewModel.getGoogleAnalyticsTracker().track(ClickEvent.ClickBalanceWithdrawalError.INSTANCE);
        viewModel.getGA4Tracker().trackEvent(BalanceWithdrawalErrorClick.BALANCE_WITHDRAWAL_ERROR);
        return Unit.INSTANCE;
    }
}
