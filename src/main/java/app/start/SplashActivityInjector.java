/*
 * Injection entry point that SplashActivityInjectionListener casts the generated component to.
 */
package app.start;

import jp.co.ixralia.fril.ui.start.SplashActivity;

public interface SplashActivityInjector {
    void injectSplashActivity(SplashActivity splashActivity);
}
