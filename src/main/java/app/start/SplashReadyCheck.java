package app.start;

import jp.co.ixralia.fril.ui.start.SplashActivity;

/**
 * Readiness check that always reports ready, so it never delays anything that waits on it.
 */
public final class SplashReadyCheck implements k2.i_2 {
    @Override
    public final boolean a() {
        int i = SplashActivity.readyCode;
        return true;
    }
}
