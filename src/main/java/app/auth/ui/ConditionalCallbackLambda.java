package app.auth.ui;

import androidx.activity.OnBackPressedDispatcher;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalCallbackLambda implements Function0 {
    public final NavHostController state;
    public final OnBackPressedDispatcher onFinish;

    /**
     * onFinish may be null; in that case a failed pop does nothing.
     */
    public ConditionalCallbackLambda(NavHostController state, OnBackPressedDispatcher onFinish) {
        this.state = state;
        this.onFinish = onFinish;
    }

    @Override
    public final Object invoke() {
        // Falls back to the finish callback when nothing could be popped.
        if (!state.popBackStack()) {
            OnBackPressedDispatcher finish = this.onFinish;
            if (finish != null) {
                finish.onBackPressed();
            }
        }

        return Unit.INSTANCE;
    }
}
