/*
 * Injects a HiltAddItemCompleteActivity, as an AddItemCompleteActivity, through its generated
 * component the first time its context becomes available.
 */
package app.webview.di;

import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

import jp.co.ixralia.fril.ui.webview.AddItemCompleteActivity;

public final class AddItemCompleteListener implements OnContextAvailableListener {

    public final HiltAddItemCompleteActivity owner;

    public AddItemCompleteListener(HiltAddItemCompleteActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltAddItemCompleteActivity activity = owner;
        if (!activity.injected) {
            // The flag is set before the injector runs, so a second dispatch for the same activity
            // skips injection.
            activity.injected = true;
            RemoteProxy injector = (RemoteProxy) activity.generatedComponent();
            injector.inject((AddItemCompleteActivity) activity);
        }
    }
}
