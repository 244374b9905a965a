/*
 * A no-argument callback whose kind picks the action: kind 0 sends PhoneNumberEvent.SendClickEvent
 * to a Function1, and any other kind posts the logout-dialog event to an AccountSettingsViewModel.
 */
package app.auth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import jp.co.ixralia.fril.ui.settings.AccountSettingsViewModel;

public final class SettingsLambda implements Function0 {
    public final int kind;
    /**
     * Must be a Function1 for kind 0 and an AccountSettingsViewModel otherwise, or the cast in
     * invoke throws.
     */
    public final Object delegate;

    public SettingsLambda(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        switch (kind){
            case 0: {
                PhoneNumberEvent.SendClickEvent event = PhoneNumberEvent.SendClickEvent.INSTANCE;
                ((Function1) (this.delegate)).invoke(event);
                return Unit.INSTANCE;
            }
            // Sets Event.OpenDialogToLogout as the value of the view model's events holder.
            default: {
                ((AccountSettingsViewModel) this.delegate).getEvents().setValue(AccountSettingsViewModel.Event.OpenDialogToLogout.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
