package app.search.ui;

import base.ActivityResult;
import listeners.OnContextAvailableListener;
import jp.co.ixralia.fril.ui.search.ChannelActivity;

/**
 * Runs once when the context becomes available and guards against a second run with the injected
 * flag.
 */
public final class ChannelInjectListener implements OnContextAvailableListener {
    public final ChannelBaseActivity owner;

    public ChannelInjectListener(ChannelBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(ActivityResult context) {
        ChannelBaseActivity cba = owner;
        if (cba.injected) {
            return;
        }
        // Set before the component lookup, so a failure below is not retried on a later callback.
        cba.injected = true;
        // Only checks the component and the activity type; no members are injected here.
        Object raw = cba.generatedComponent();
        // Throws ClassCastException if the component or the activity is not of the expected type.
        AppComponent component = (AppComponent) raw;
        ChannelActivity activity = (ChannelActivity) cba;
        component.getClass();
    }
}
