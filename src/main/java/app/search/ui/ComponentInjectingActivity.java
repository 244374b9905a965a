package app.search.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import activity.ActivityResult;
import components.GeneratedComponentManager;
import managers.ActivityComponentHolder;
import managers.ActivityComponentManager;
import viewmodels.ViewModelFactoryHelper;

/**
 * Same lazy component and one-time injection scheme as InjectingActivity, on an ActivityResult
 * base.
 */
public abstract class ComponentInjectingActivity extends ActivityResult implements GeneratedComponentManager {
    public final Object componentLock = new Object();
    /**
     * Volatile so the unlocked first check in getComponentManager never sees a half-built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public ActivityComponentHolder componentHolder;
    public boolean injected = false;

    public ComponentInjectingActivity() {
        // Added in the constructor so injection happens before subclass onCreate logic runs.
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock because another thread may have created the manager
                // meanwhile.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override // components.GeneratedComponentManager
    public final Object getComponent() {
        return getComponentManager().getComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // No holder is created unless the application provides a generated component; onDestroy
        // then does nothing.
        if (!(getApplication() instanceof GeneratedComponentManager)) return;
        ActivityComponentManager manager = getComponentManager();
        this.componentHolder = manager.createHolder();
        // Extras are attached only to an initialized holder.
        if (componentHolder.isInitialized())
            componentHolder.creationExtras = getDefaultViewModelCreationExtras();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityComponentHolder holder = this.componentHolder;
        if (holder != null) {
            // Clearing the extras stops the holder from keeping references beyond this activity's
            // destruction.
            holder.creationExtras = null;
        }

    }
}
