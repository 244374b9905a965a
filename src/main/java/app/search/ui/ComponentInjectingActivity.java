/*
 * Base activity that lazily builds one Hilt ActivityComponentManager, serves its generated
 * component and routes default view-model creation through Hilt's activity factory. The
 * constructor registers ActivityContextListener, which reads and sets the injected flag and calls
 * generatedComponent. onCreate binds the manager's saved-state holder, and onDestroy clears it.
 */
package app.search.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Same lazy component and one-time injection scheme as InjectingActivity, on a ComponentActivity
 * base.
 */
public abstract class ComponentInjectingActivity extends ComponentActivity implements GeneratedComponentManager<Object> {
    /**
     * Monitor used only for the double-checked creation of componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * volatile, so a thread that reads a non-null manager also sees it fully constructed.
     */
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder componentHolder;
    /**
     * Read and set by ActivityContextListener; true once the injection hand-off has started.
     */
    public boolean injected = false;

    public ComponentInjectingActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the unlocked read avoids locking once the manager exists, and
        // the second read inside the lock stops two threads that both saw null from building two
        // managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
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
        // Without a Hilt-generated application no holder is bound, and componentHolder stays null
        // for onDestroy.
        if (!(getApplication() instanceof GeneratedComponentManager)) return;
        ActivityComponentManager manager = getComponentManager();
        this.componentHolder = manager.getSavedStateHandleHolder();
        // Only an invalid holder receives the activity's default creation extras; a valid one
        // keeps what it already has.
        if (componentHolder.isInvalid())
            componentHolder.setExtras(getDefaultViewModelCreationExtras());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.componentHolder;
        // Null when onCreate returned early because the application is not a
        // GeneratedComponentManager.
        if (holder != null) {
            holder.clear();
        }

    }
}
