/*
 * Context-available listener that HiltInjectedActivity registers in its constructor to run
 * injection once. The injected flag is checked and set first, so later context callbacks do
 * nothing. The generated component is then cast to PhotoWalkthroughComponent, and the activity is
 * cast to PhotoWalkthroughActivity; either cast throws if the type does not match.
 */
package app.walkthrough.permission;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import jp.co.ixralia.fril.ui.walkthrough.PhotoWalkthroughActivity;

public final class WalkthroughInjectionCallback implements OnContextAvailableListener {
    public final HiltInjectedActivity activity;

    public WalkthroughInjectionCallback(HiltInjectedActivity hiltInjectedActivity) {
        this.activity = hiltInjectedActivity;
    }

    @Override // listeners.OnContextAvailableListener
    public final void onContextAvailable(Context callback) {
        HiltInjectedActivity hiltInjectedActivity = this.activity;
        if (!hiltInjectedActivity.injected) {
            hiltInjectedActivity.injected = true;
            PhotoWalkthroughComponent component = (PhotoWalkthroughComponent) hiltInjectedActivity.generatedComponent();
            PhotoWalkthroughActivity walkthroughActivity = (PhotoWalkthroughActivity) hiltInjectedActivity;
            component.getClass();
        }
    }
}
