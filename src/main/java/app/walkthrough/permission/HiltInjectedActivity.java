/*
 * Base activity that wires up Hilt injection for the walkthrough screen. The constructor registers
 * a context-available listener that injects once, and the component manager is created lazily. On
 * create, the saved-state holder is taken from the manager only when the Application is a
 * component manager, and it receives the default creation extras if it is invalid. onDestroy
 * clears that holder.
 */
package app.walkthrough.permission;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltInjectedActivity extends AppCompatActivity implements GeneratedComponentManager {
    public final Object componentLock = new Object();
    public SavedStateHandleHolder lifecycleHelper;
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    @Override // androidx.appcompat.app.AppCompatActivity
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.appcompat.app.AppCompatActivity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The assignment happens inside the condition, so lifecycleHelper stays null when the
        // Application is not a GeneratedComponentManager, and onDestroy then skips clear().
        if ((getApplication() instanceof GeneratedComponentManager) && (this.lifecycleHelper = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override // androidx.appcompat.app.AppCompatActivity
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder activityComponentHolder = this.lifecycleHelper;
        if (activityComponentHolder != null) {
            activityComponentHolder.clear();
        }
    }

    public HiltInjectedActivity() {
        addOnContextAvailableListener(new WalkthroughInjectionCallback(this));
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock ensures that only one ActivityComponentManager is created even if
        // two threads arrive at once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override // generated.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
