package mylist;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import base.ActivityResult;

import factories.ViewModelFactoryHelper;

import managers.ActivityComponentHolder;
import managers.ActivityComponentManager;

import components.GeneratedComponentManager;

public abstract class RecentlyViewedItemListActivityBase extends ActivityResult implements GeneratedComponentManager {
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public ActivityComponentHolder contextHolder;
    public boolean injected = false;

    public RecentlyViewedItemListActivityBase() {
        // Adding the listener in the constructor runs injection when the context appears, ahead of
        // onCreate.
        addOnContextAvailableListener(new RecentlyViewedItemListListener((RecentlyViewedItemListActivityBase) this));
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile read avoids the lock after first use, and the inner
        // check keeps to a single manager per activity.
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
        // The default factory is wrapped so view models can draw dependencies from the component.
        return ViewModelFactoryHelper.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only an application that provides components gets a holder; the extras are kept just
        // when the holder still needs injection.
        if ((getApplication() instanceof GeneratedComponentManager) && (contextHolder = getComponentManager().createHolder()).needsInjection()) {
            contextHolder.extras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        // Clears the extras after destruction; contextHolder is null if onCreate never created it,
        // hence the check.
        super.onDestroy();
        ActivityComponentHolder activityComponentHolder = contextHolder;
        if (activityComponentHolder != null) {
            activityComponentHolder.extras = null;
        }
    }
}
