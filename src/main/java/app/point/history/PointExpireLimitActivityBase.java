/*
 * Hilt wiring for the point expiry limit activity. Construction registers a listener that injects
 * the activity once its context is available, which happens during super.onCreate. A lazily
 * created component manager, guarded by componentLock, backs generatedComponent, and view models
 * use Hilt's activity factory. The saved-state holder is linked to the creation extras in onCreate
 * and cleared in onDestroy.
 */
package app.point.history;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class PointExpireLimitActivityBase extends AppCompatActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public SavedStateHandleHolder contextHolder;
    public boolean injected;

    /**
     * Double-checked locking: the volatile field lets the fast path skip the lock once it is set,
     * and the second check stops two threads from each creating a manager.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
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
            this.contextHolder = getComponentManager().getSavedStateHandleHolder();
            // Extras are set only when the holder reports itself invalid, so a holder that is
            // already filled is left as it is.
            if (this.contextHolder.isInvalid()) {
                this.contextHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder activityComponentHolder = this.contextHolder;
        if (activityComponentHolder != null) {
            activityComponentHolder.clear();
        }
    }

    public PointExpireLimitActivityBase() {
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new PointExpireLimitInjectListener(this));
    }
}
