/*
 * When the context becomes available, injects SplashActivity's dependencies through the generated
 * component, at most once per activity.
 */
package app.start;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import jp.co.ixralia.fril.ui.start.SplashActivity;

public final class SplashActivityInjectionListener implements OnContextAvailableListener {
    public final SplashActivityBase activity;

    public SplashActivityInjectionListener(SplashActivityBase source) {
        this.activity = source;
    }

    @Override
    public final void onContextAvailable(Context context) {
        SplashActivityBase owner = this.activity;
        // The flag is flipped before injecting, so later callbacks skip injection. The cast
        // requires the owner to be a SplashActivity, or it throws ClassCastException.
        if (!owner.injected) {
            owner.injected = true;
            ((SplashActivityInjector) owner.generatedComponent()).injectSplashActivity((SplashActivity) owner);
        }
    }
}
