/*
 * Sends one fixed event to the captured callback on each call, chosen by kind. Kind 0 sends
 * HelpEvent.NavigateUp and any other value sends SettingsEvent.Default. Either way it returns
 * Unit.
 */
package app.ui.help;

import app.settings.compose.SettingsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker
implements Function0 {
    public final Function1 callback;
    public final int kind;

    public ActionInvoker(int kind, Function1 function1) {
        this.kind = kind;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                this.callback.invoke(SettingsEvent.Default.INSTANCE);
                return Unit.INSTANCE;
            }
            // Case 0 exits the switch and reaches the NavigateUp call below.
            case 0: 
        }
        this.callback.invoke(HelpEvent.NavigateUp.INSTANCE);
        return Unit.INSTANCE;
    }
}
