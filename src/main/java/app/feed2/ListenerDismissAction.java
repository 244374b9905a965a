package app.feed2;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action that hides the software keyboard, when there is one, and then runs the completion callback.
 */
public final class ListenerDismissAction implements Function0 {
    public final SoftwareKeyboardController keyboardController;
    public final Function0 onComplete;

    public ListenerDismissAction(Function0 onComplete, SoftwareKeyboardController keyboardController) {
        this.keyboardController = keyboardController;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke() {
        // Copied to a local so the null check and the call use the same reference.
        SoftwareKeyboardController keyboardController = this.keyboardController;
        if (keyboardController != null) {
            keyboardController.hide();
        }
        // Runs even when no keyboard controller was given, and always after it.
        onComplete.invoke();
        return Unit.INSTANCE;
    }
}
