/*
 * Base activity that connects MainActivity to Hilt injection. The constructor registers a listener
 * that injects once a context is available, and the component manager is created lazily on first
 * use. onCreate attaches the saved-state holder used for view models and onDestroy clears it. The
 * injected flag and the component manager are shared with MainActivityInjectionListener.
 */
package app.start;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class MainActivityBase extends AppCompatActivity implements GeneratedComponentManager {
    public SavedStateHandleHolder viewModelComponent;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * MainActivityInjectionListener sets this flag so that injection runs only once, even if the
     * context becomes available again.
     */
    public boolean injected = false;

    public MainActivityBase() {
        addOnContextAvailableListener(new MainActivityInjectionListener(this));
    }

    /**
     * Double-checked locking. Because the field is volatile, the unlocked check sees a fully built
     * manager, and the second check under the lock stops two threads from each creating one.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            Object lock = componentManagerLock;
            synchronized (lock) {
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
        // Wraps the default factory so that Hilt can supply this activity's view models.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched only when the application is itself a Hilt component manager.
        // Otherwise it stays null and onDestroy skips clearing it.
        if ((getApplication() instanceof GeneratedComponentManager)) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            viewModelComponent = holder;
            // An invalid holder is given the activity's default creation extras before any view
            // models are built from it.
            if (holder.isInvalid()) {
                viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (viewModelComponent != null) {
            viewModelComponent.clear();
        }
    }
}
