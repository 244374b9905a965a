/*
 * Hilt base for the recently viewed item list activity. It creates its activity component manager
 * lazily and injects via a listener registered in the constructor. It wraps the default view-model
 * factory with Hilt's activity factory. It also manages a saved-state holder that onCreate fills
 * and onDestroy clears.
 */
package mylist;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class RecentlyViewedItemListActivityBase extends AppCompatActivity implements GeneratedComponentManager {
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder contextHolder;
    public boolean injected = false;

    /**
     * The listener is added before any lifecycle call, so injection happens as soon as the base
     * onCreate dispatches the context.
     */
    public RecentlyViewedItemListActivityBase() {
        addOnContextAvailableListener(new RecentlyViewedItemListListener((RecentlyViewedItemListActivityBase) this));
    }

    public final ActivityComponentManager getComponentManager() {
        // The volatile field and the lock ensure only one manager is built, even under concurrent
        // first calls.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetches the holder only if the application is a component manager, and gives an invalid
        // holder the default creation extras. When this branch is skipped, contextHolder remains
        // null.
        if ((getApplication() instanceof GeneratedComponentManager) && (contextHolder = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            contextHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder activityComponentHolder = contextHolder;
        if (activityComponentHolder != null) {
            activityComponentHolder.clear();
        }
    }
}
