/*
 * Injects a ChannelActivity's members once a context is available, using the component its
 * ChannelBaseActivity exposes.
 */
package app.search.ui;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import jp.co.ixralia.fril.ui.search.ChannelActivity;

public final class ChannelInjectListener implements OnContextAvailableListener {
    public final ChannelBaseActivity owner;

    public ChannelInjectListener(ChannelBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        ChannelBaseActivity cba = owner;
        // Setting the flag before injecting makes later callbacks no-ops.
        if (cba.injected) {
            return;
        }
        cba.injected = true;
        // The component injects the activity's members.
        Object raw = cba.generatedComponent();
        // Either cast throws ClassCastException if the component or the owner has an unexpected
        // type.
        ChannelActivityInjector component = (ChannelActivityInjector) raw;
        ChannelActivity activity = (ChannelActivity) cba;
        component.injectChannelActivity(activity);
    }
}
