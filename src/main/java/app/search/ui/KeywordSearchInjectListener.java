package app.search.ui;

import base.ActivityResult;
import listeners.OnContextAvailableListener;
import jp.co.ixralia.fril.ui.search.KeywordSearchActivity;

/**
 * Runs once when the context becomes available, guarded by the injected flag.
 */
public final class KeywordSearchInjectListener implements OnContextAvailableListener {
    public final KeywordSearchBaseActivity owner;

    public KeywordSearchInjectListener(KeywordSearchBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(ActivityResult context) {
        KeywordSearchBaseActivity kba = owner;
        if (kba.injected) {
            return;
        }
        // Set before the lookup, so a failed cast is not retried on a later callback.
        kba.injected = true;
        // Only checks the component and the activity type; no members are injected here.
        Object raw = kba.generatedComponent();
        // Throws ClassCastException if the component or the activity has another type.
        OutletViewModel component = (OutletViewModel) raw;
        KeywordSearchActivity activity = (KeywordSearchActivity) kba;
        component.getClass();
    }
}
