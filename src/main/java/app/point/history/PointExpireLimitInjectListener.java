/*
 * Injection trigger for the point expiry limit activity. On the first context callback it sets the
 * owner's injected flag, fetches the Hilt component and casts the owner to
 * PointExpireLimitActivity; later callbacks return at the flag check.
 */
package app.point.history;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import jp.co.ixralia.fril.ui.point.PointExpireLimitActivity;

public final class PointExpireLimitInjectListener implements OnContextAvailableListener {
    public final PointExpireLimitActivityBase owner;

    public PointExpireLimitInjectListener(PointExpireLimitActivityBase pointExpireLimitActivityBase) {
        this.owner = pointExpireLimitActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        PointExpireLimitActivityBase pointExpireLimitActivityBase = this.owner;
        if (!pointExpireLimitActivityBase.injected) {
            pointExpireLimitActivityBase.injected = true;
            // member injection through the generated component
            Object component = pointExpireLimitActivityBase.generatedComponent();
            // The cast throws ClassCastException if the owner is any other subclass of the base.
            PointExpireLimitActivity pointExpireLimitActivity = (PointExpireLimitActivity) pointExpireLimitActivityBase;
            component.getClass();
        }
    }
}
