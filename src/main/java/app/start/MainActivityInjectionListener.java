/*
 * When the activity's context becomes available, this injects the activity's dependencies through
 * its generated component, at most once per activity.
 */
package app.start;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import jp.co.ixralia.fril.ui.start.MainActivity;

public final class MainActivityInjectionListener implements OnContextAvailableListener {
    public final MainActivityBase activity;

    public MainActivityInjectionListener(MainActivityBase source) {
        this.activity = source;
    }

    @Override
    public final void onContextAvailable(Context context) {
        MainActivityBase owner = this.activity;
        // The flag is set before injecting, so a repeated callback does nothing. The owner must
        // really be a MainActivity or the cast throws ClassCastException.
        if (!owner.injected) {
            owner.injected = true;
            ((MainActivityInjector) owner.generatedComponent()).injectMainActivity((MainActivity) owner);
        }
    }
}
