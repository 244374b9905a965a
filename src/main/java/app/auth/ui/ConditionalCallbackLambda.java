package app.auth.ui;

import androidx.activity.OnBackPressedDispatcher;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalCallbackLambda implements Function0 {
    public final NavHostController navController;
    public final OnBackPressedDispatcher backDispatcher;

    /**
     * backDispatcher may be null; in that case a failed pop does nothing.
     */
    public ConditionalCallbackLambda(NavHostController navController, OnBackPressedDispatcher backDispatcher) {
        this.navController = navController;
        this.backDispatcher = backDispatcher;
    }

    @Override
    public final Object invoke() {
        // Falls back to the finish callback when nothing could be popped.
        if (!navController.popBackStack()) {
            OnBackPressedDispatcher finish = this.backDispatcher;
            if (finish != null) {
                finish.onBackPressed();
            }
        }

        return Unit.INSTANCE;
    }
}
