package app.settings.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Invokes the callback with the fixed SettingsActionType instance.
 */
public final class InvokeWithDefaultAction implements Function0 {
    public final Function1 callback;

    public InvokeWithDefaultAction(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        ContentRenderer.SettingsActionType settingsActionType = ContentRenderer.SettingsActionType.INSTANCE;
        this.callback.invoke(settingsActionType);
        return Unit.INSTANCE;
    }
}
