/*
 * Base activity that connects the screen to Hilt. A component manager is created lazily and shared
 * by generatedComponent, onCreate and the view model factory. The constructor registers a
 * ContextInjectionListener, so injection happens once a context is available. onCreate then
 * attaches the saved-state holder, which onDestroy clears.
 */
package app.barcode.camera;

import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BarcodeScanActivityBase extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Marked volatile so that the unlocked null check in obtainComponentManager sees a manager
     * that another thread has fully published.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    /**
     * Set by ContextInjectionListener so injection runs once per instance.
     */
    public boolean injected;
    /**
     * Stays null unless onCreate runs with an Application that is a GeneratedComponentManager,
     * which is why onDestroy checks it for null.
     */
    public SavedStateHandleHolder componentContext;

    public BarcodeScanActivityBase() {
        Object lockObj = new Object();
        this.componentLock = lockObj;
        this.injected = false;
        addOnContextAvailableListener(new ContextInjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        ActivityComponentManager manager = obtainComponentManager();
        return manager.generatedComponent();
    }

    public final ActivityComponentManager obtainComponentManager() {
        // The second null check, made under componentLock, stops two threads that both saw null
        // from each building a manager.
        if (this.componentManager == null) {
            Object lock = componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one instead of replacing it.
        ViewModelProvider.Factory original = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, original);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Application application = getApplication();
        boolean isManager = application instanceof GeneratedComponentManager;
        if (isManager) {
            ActivityComponentManager manager = obtainComponentManager();
            SavedStateHandleHolder holder = manager.getSavedStateHandleHolder();
            this.componentContext = holder;
            boolean invalid = holder.isInvalid();
            if (invalid) {
                this.componentContext.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.componentContext;
        if (holder != null) {
            holder.clear();
        }
    }
}
