/*
 * Hilt-style base activity for the saved-search notification conditions screen, owning a lazily
 * created ActivityComponentManager whose generated component serves both the one-time injection
 * listener and view-model creation. The constructor registers NotificationConditionsInjector, so
 * generatedComponent may be called as soon as a context exists. onCreate supplies default creation
 * extras to the saved-state holder while it is invalid, and onDestroy clears the holder.
 */
package app.settings.compose;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableActivityC extends AppCompatActivity implements GeneratedComponentManager {
    public SavedStateHandleHolder componentManagerHolder;
    /**
     * Declared volatile so the double-checked locking in getComponentManager hands other threads a
     * fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set once by NotificationConditionsInjector to stop repeat runs.
     */
    public boolean injected = false;

    public InjectableActivityC() {
        addOnContextAvailableListener(new NotificationConditionsInjector(this));
    }

    public final ActivityComponentManager getComponentManager() {
        // Checking again inside the lock ensures a single manager even when two threads pass the
        // outer null check together.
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
        // Routes default view-model creation through the Hilt activity factory around the
        // inherited one.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is assigned only if the application is a component manager, and extras go to
        // it only while it is invalid.
        if ((getApplication() instanceof GeneratedComponentManager) && (this.componentManagerHolder = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.componentManagerHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Guarded because the holder is never assigned when the application is not a component
        // manager.
        SavedStateHandleHolder activityComponentHolder = this.componentManagerHolder;
        if (activityComponentHolder != null) {
            activityComponentHolder.clear();
        }
    }
}
