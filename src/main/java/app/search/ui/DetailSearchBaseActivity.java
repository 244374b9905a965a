/*
 * Base ComponentActivity that wires a Hilt activity component into its lifecycle. Its constructor
 * registers a DetailSearchInjectListener, and that listener calls generatedComponent when a
 * context first becomes available. generatedComponent delegates to an ActivityComponentManager
 * created lazily. onCreate fetches the manager's SavedStateHandleHolder and onDestroy clears it;
 * the default view-model factory is wrapped by Hilt so view models can be built from the
 * component.
 */
package app.search.ui;

import android.os.Bundle;
import androidx.lifecycle.ViewModelProvider;
import androidx.activity.ComponentActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class DetailSearchBaseActivity extends ComponentActivity implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;
    public SavedStateHandleHolder componentContext;

    public DetailSearchBaseActivity() {
        addOnContextAvailableListener(new DetailSearchInjectListener(this));
    }

    /**
     * Double-checked locking on the volatile field ensures two threads racing on the first call
     * still end up sharing a single manager.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            componentContext = holder;
            // Extras from the activity's default creation extras are set only while the holder
            // reports itself invalid; a valid holder keeps what it already has.
            if (componentContext.isInvalid()) {
                componentContext.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (componentContext != null) {
            componentContext.clear();
        }
    }
}
