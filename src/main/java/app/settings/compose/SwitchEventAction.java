/*
 * One action class serving two cases picked by kind. Kind 0 treats target as an
 * AccountSettingsViewModel and sets its event to open the clear-caches dialog. Any other kind
 * treats target as a HomeBannerState and returns its current loading value.
 */
package app.settings.compose;

import app.feed6.HomeBannerState;
import jp.co.ixralia.fril.ui.settings.AccountSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchEventAction implements Function0 {
    public final Object target;
    /**
     * 0 selects the clear-caches event. Every other value selects the loading read. A target of
     * the wrong type fails with ClassCastException.
     */
    public final int kind;

    public SwitchEventAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AccountSettingsViewModel accountSettingsViewModel = (AccountSettingsViewModel) this.target;
                accountSettingsViewModel.getEvents().setValue(AccountSettingsViewModel.Event.OpenDialogToClearCaches.INSTANCE);
                return Unit.INSTANCE;
            default:
                Boolean bool = ((HomeBannerState) this.target).getLoading().getValue();
                // Unboxing throws NullPointerException if the loading value is null, so this
                // action never returns null.
                bool.booleanValue();
                return bool;
        }
    }
}
