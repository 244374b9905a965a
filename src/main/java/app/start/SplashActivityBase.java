/*
 * Base activity that connects SplashActivity to Hilt injection. Its constructor registers a
 * listener that injects on first context availability. The component manager is built lazily under
 * a lock. onCreate attaches the saved-state holder used for view models and onDestroy clears it.
 * SplashActivityInjectionListener reads and sets the injected flag and obtains the generated
 * component through this class.
 */
package app.start;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SplashActivityBase extends AppCompatActivity implements GeneratedComponentManager {
    public SavedStateHandleHolder viewModelComponent;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * SplashActivityInjectionListener flips this flag so that the injection call happens only once
     * for each activity instance.
     */
    public boolean injected = false;

    public SplashActivityBase() {
        addOnContextAvailableListener(new SplashActivityInjectionListener(this));
    }

    /**
     * Double-checked locking. The volatile field makes a manager published by one thread fully
     * visible to others, and the re-check under the lock prevents a second manager from being
     * built.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the application is not a Hilt component manager, no holder is attached. The field
        // then stays null, which onDestroy checks before clearing.
        if ((getApplication() instanceof GeneratedComponentManager)) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            viewModelComponent = holder;
            // An invalid holder takes the activity's default creation extras before view models
            // are created from it.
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
