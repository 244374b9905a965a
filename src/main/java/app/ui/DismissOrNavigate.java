/*
 * Holds one untyped target and a variant code. On invoke it casts the target to the type that code
 * calls for and acts on it, returning a different result type per branch.
 */
package app.ui;

import jp.co.ixralia.fril.ui.settings.AccountSettingsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissOrNavigate implements Function0 {
    // 0 dismisses the sheet controller; any other value sends the open-login-info event.
    public final int variant;
    /**
     * Its runtime type must match variant: a SheetController for 0, and an
     * AccountSettingsViewModel for any other value. Otherwise the cast in invoke throws.
     */
    public final Object target;

    public DismissOrNavigate(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((SheetController) this.target).dismiss();
                // This branch returns Boolean.TRUE while the other returns Unit, so the result's
                // type depends on variant.
                return Boolean.TRUE;
            default:
                ((AccountSettingsViewModel) this.target).getEvents().setValue(AccountSettingsViewModel.Event.OpenOpenEditLoginInfo.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
