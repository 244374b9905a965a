/*
 * The component manager is built on first use and serves both component lookups and the
 * saved-state holder. onCreate gives the holder view-model creation extras only when the
 * application is itself a Hilt component manager, and onDestroy clears whatever holder onCreate
 * set.
 */
package support;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for HelpMenuActivity: a lazy component manager and Hilt's view model factory. The
 * activity has no injected fields, so no injection hook is registered.
 */
public abstract class HelpMenuBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * Double-checked locking: volatile publishes the manager to other threads, and the second null
     * check under the lock keeps two threads from each building one.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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
        // Hilt's factory creates Hilt view models and falls back to the default factory for the
        // rest.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder is given this activity's default creation extras so view models
            // can get a SavedStateHandle.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate skipped the setup for a non-Hilt application.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
