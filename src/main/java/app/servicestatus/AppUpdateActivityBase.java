package app.servicestatus;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import appcompat.ActivityRef;

import factories.ViewModelFactoryHelper;

import hilt.GeneratedComponentManager;

import managers.ActivityComponentHolder;
import managers.ActivityComponentManager;

/**
 * Activity base that owns the component manager and injects itself when its context becomes
 * available.
 */
public abstract class AppUpdateActivityBase extends ActivityRef implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked creation below publishes a fully built manager to other
     * threads.
     */
    public volatile ActivityComponentManager componentManagerHolder;
    public ActivityComponentHolder componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public AppUpdateActivityBase() {
        // Registered in the constructor so injection happens before onCreate runs.
        addOnContextAvailableListener(new AppUpdateContextListener(this));
    }

    /**
     * Creates the manager once under the lock; later calls return the same instance.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManagerHolder == null) {
            synchronized (this.lock) {
                if (this.componentManagerHolder == null) {
                    this.componentManagerHolder = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManagerHolder;
    }

    @Override // hilt.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Component holding is done only when the application itself provides generated
        // components.
        if (getApplication() instanceof GeneratedComponentManager) {
            ActivityComponentHolder holder = getComponentManager().getComponentHolder();
            this.componentManager = holder;
            // Creation extras are stored only when the holder reports itself invalid.
            if (holder.isInvalid()) {
                this.componentManager.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        ActivityComponentHolder activityComponentHolder = this.componentManager;
        if (activityComponentHolder != null) {
            // Extras are cleared on destroy so the holder keeps no reference to this activity's
            // data.
            activityComponentHolder.extras = null;
        }
    }
}
