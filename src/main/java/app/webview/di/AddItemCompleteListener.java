package app.webview.di;

import app.activity.contract.OnContextAvailableListener;
import app.activity.result.ActivityResult;

import jp.co.ixralia.fril.ui.webview.AddItemCompleteActivity;

/**
 * Injects the activity on the first context-available callback only. The injected flag stops later
 * callbacks from injecting again.
 */
public final class AddItemCompleteListener implements OnContextAvailableListener {

    public final HiltAddItemCompleteActivity owner;

    public AddItemCompleteListener(HiltAddItemCompleteActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(ActivityResult result) {
        HiltAddItemCompleteActivity activity = owner;
        // The flag is set before injecting, so a failure inside inject is not retried.
        if (!activity.injected) {
            activity.injected = true;
            // The component must implement RemoteProxy, or the cast throws.
            RemoteProxy injector = (RemoteProxy) activity.generatedComponent();
            injector.inject((AddItemCompleteActivity) activity);
        }
    }
}
