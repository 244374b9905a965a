package app.start;

import androidx.core.splashscreen.SplashScreen;

/**
 * The launcher's splash-screen condition: the splash screen always stays on, as the launcher
 * only hands its link on and closes.
 */
public final class SplashReadyCheck implements SplashScreen.KeepOnScreenCondition {
    @Override
    public final boolean shouldKeepOnScreen() {
        return true;
    }
}
