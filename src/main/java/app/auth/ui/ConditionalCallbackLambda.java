package app.auth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalCallbackLambda implements Function0 {
    public final Y2.a0_2 state;
    public final e.D_2 onFinish;

    /**
     * onFinish may be null; in that case a failed pop does nothing.
     */
    public ConditionalCallbackLambda(Y2.a0_2 state, e.D_2 onFinish) {
        this.state = state;
        this.onFinish = onFinish;
    }

    @Override
    public final Object invoke() {
        // Falls back to the finish callback when nothing could be popped.
        if (!state.q()) {
            e.D_2 finish = this.onFinish;
            if (finish != null) {
                finish.c();
            }
        }

        return Unit.INSTANCE;
    }
}
