/*
 * Base activity that gives AddItemCompleteActivity its Hilt component and one-time field
 * injection. The constructor hooks an AddItemCompleteListener, which asks generatedComponent() for
 * the component once the context exists. The component manager is built lazily and shared by
 * generatedComponent(), onCreate and the view-model factory. onCreate seeds the saved-state holder
 * with creation extras, and onDestroy clears that holder.
 */
package app.webview.di;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

// Hilt base class for AddItemCompleteActivity
public abstract class HiltAddItemCompleteActivity extends AppCompatActivity
        implements GeneratedComponentManager {

    /**
     * Volatile, so a thread that sees a non-null value in the unlocked check also sees a fully
     * constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder lifecycleHandle;

    public HiltAddItemCompleteActivity() {
        // Constructor registers the context listener for setup injection
        this.addOnContextAvailableListener(new AddItemCompleteListener(this));
    }

    /** Lazy double-checked lock for component manager creation */
    public final ActivityComponentManager getComponentManager() {
        // The outer check skips locking once the manager exists; the inner one, under the lock,
        // stops two racing threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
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

    /** Wraps the default factory with the Hilt view model factory. */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory becomes the delegate, used for view models that the Hilt factory
        // does not itself provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hand the creation extras to the holder only when the application provides components
        Application app = getApplication();
        if (app instanceof GeneratedComponentManager) {
            lifecycleHandle = getComponentManager().getSavedStateHandleHolder();
            if (lifecycleHandle.isInvalid()) {
                lifecycleHandle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stays null when onCreate skipped the assignment because the application is not a
        // GeneratedComponentManager, in which case there is nothing to clear.
        if (lifecycleHandle != null) {
            lifecycleHandle.clear();
        }
    }
}
