/*
 * Runs a stored action and then, if a listener is present, calls its show method, so one callback
 * does the work and opens a follow-up.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import platform.CompletionListener;

public final class ActionThenShowDialog implements Function0 {
    public final Function0 action;

    public final CompletionListener dialog;

    public ActionThenShowDialog(Function0 action, CompletionListener dialog) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // The action runs first, so if it throws, show is never reached.
        this.action.invoke();
        CompletionListener dialog = this.dialog;
        if (dialog != null) {
            dialog.show();
        }
        return Unit.INSTANCE;
    }
}
