/*
 * Injects a KeywordSearchActivity's members as soon as its context is available, via the component
 * provided by KeywordSearchBaseActivity.
 */
package app.search.ui;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import jp.co.ixralia.fril.ui.search.KeywordSearchActivity;

public final class KeywordSearchInjectListener implements OnContextAvailableListener {
    public final KeywordSearchBaseActivity owner;

    public KeywordSearchInjectListener(KeywordSearchBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        KeywordSearchBaseActivity kba = owner;
        // The flag is set before injecting, so a repeated callback returns early and members are
        // injected at most once.
        if (kba.injected) {
            return;
        }
        kba.injected = true;
        // The component injects the activity's members.
        Object raw = kba.generatedComponent();
        // If the component or the owner is of another type, these casts throw ClassCastException.
        KeywordSearchActivityInjector component = (KeywordSearchActivityInjector) raw;
        KeywordSearchActivity activity = (KeywordSearchActivity) kba;
        component.injectKeywordSearchActivity(activity);
    }
}
