package app.start;

import jp.co.ixralia.fril.ui.start.SplashActivity;

public final class SplashActivityInjectionListener implements g.b_2 {
    public final SplashActivityBase activity;

    public SplashActivityInjectionListener(SplashActivityBase source) {
        this.activity = source;
    }

    @Override
    public final void a(e.j_2 context) {
        SplashActivityBase owner = this.activity;
        // Same one-shot guard as the main activity: a second callback must not inject the splash
        // activity again.
        if (!owner.injected) {
            owner.injected = true;
            ((SplashActivityInjector) owner.generatedComponent()).injectSplashActivity((SplashActivity) owner);
        }
    }
}
