package app.walkthrough.permission;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import base.ActivityRef;

import viewmodel.ViewModelFactoryHelper;

import components.ActivityComponentHolder;
import components.ActivityComponentManager;

import generated.GeneratedComponentManager;

/**
 * Base activity that creates its component manager lazily and registers the one-time setup
 * listener.
 */
public abstract class HiltInjectedActivity extends ActivityRef implements GeneratedComponentManager {
    public final Object componentLock = new Object();
    public ActivityComponentHolder lifecycleHelper;
    /**
     * Volatile, so the double-checked creation in getComponentManager publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    @Override // base.ActivityRef
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // base.ActivityRef
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // lifecycleHelper is assigned only when the application is a GeneratedComponentManager;
        // otherwise it stays null, which is why onDestroy checks it.
        if ((getApplication() instanceof GeneratedComponentManager) && (this.lifecycleHelper = getComponentManager().getHolder()).needsCreationExtras()) {
            this.lifecycleHelper.creationExtras = getDefaultViewModelCreationExtras();
        }
    }

    @Override // base.ActivityRef
    public final void onDestroy() {
        super.onDestroy();
        ActivityComponentHolder activityComponentHolder = this.lifecycleHelper;
        if (activityComponentHolder != null) {
            // Drops the stored creation extras when the activity is destroyed so the holder does
            // not keep them afterwards.
            activityComponentHolder.creationExtras = null;
        }
    }

    public HiltInjectedActivity() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(new WalkthroughInjectionCallback(this));
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: at most one manager is ever created, and the lock is skipped
        // once it exists.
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
