/*
 * Base activity that wires dependency injection into the maintenance screen. The constructor's
 * context listener injects once, getComponentManager builds the manager on first call under a
 * lock, and onCreate takes a saved-state holder that onDestroy clears.
 */
package app.servicestatus;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class MaintenanceActivityBase extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Volatile so a manager created under the lock is seen fully built by threads that skip the
     * lock.
     */
    public volatile ActivityComponentManager componentManagerHolder;
    public SavedStateHandleHolder componentManager;
    public final Object lock = new Object();
    /**
     * Flipped by MaintenanceContextListener so the injection step runs only once per activity.
     */
    public boolean injected = false;

    public MaintenanceActivityBase() {
        // Added in the constructor so the listener is registered before the context becomes
        // available.
        addOnContextAvailableListener(new MaintenanceContextListener(this));
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked: the fast path avoids locking after creation, and the inner check keeps a
        // race from building two managers.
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
        // Hands back the component's activity factory built around the default one from the
        // superclass.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Skipped when the application is not a component manager, which leaves componentManager
        // null.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            this.componentManager = holder;
            // Only an invalid holder has its extras set, from the default creation extras.
            if (holder.isInvalid()) {
                this.componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder activityComponentHolder = this.componentManager;
        // Guards against onCreate having skipped the holder.
        if (activityComponentHolder != null) {
            activityComponentHolder.clear();
        }
    }
}
