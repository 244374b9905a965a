package app.feed2;

import input.CompletionListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action that completes an optional listener and then runs the completion callback.
 */
public final class ListenerDismissAction implements Function0 {
    public final CompletionListener listener;
    public final Function0 onComplete;

    public ListenerDismissAction(Function0 onComplete, CompletionListener listener) {
        this.listener = listener;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke() {
        // Copied to a local so the null check and the call use the same reference.
        CompletionListener listener = this.listener;
        if (listener != null) {
            listener.complete();
        }
        // Runs even when no listener was given, and always after it.
        onComplete.invoke();
        return Unit.INSTANCE;
    }
}
