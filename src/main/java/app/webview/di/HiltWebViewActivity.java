/*
 * Base activity that gives WebViewActivity its Hilt component. The constructor registers a
 * WebViewContextListener, which injects through the generated component once the context is
 * available. ComponentActivity reports that before super.onCreate returns, so fields are already
 * set when the subclass's onCreate continues. The lazily built component manager also backs
 * onCreate's saved-state holder setup and the view-model factory, and onDestroy clears the holder.
 */
package app.webview.di;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

// ############### Activity Base ###############
public abstract class HiltWebViewActivity extends AppCompatActivity implements GeneratedComponentManager {

    /** Lazy double-checked lock for component manager creation */
    public final ActivityComponentManager getComponentManager() {
        // Lock-free once the manager exists; the re-check inside the lock stops two threads from
        // each constructing one.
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

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that view models Hilt provides come from the Hilt
        // factory and the others fall through to the delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManager) {
            lifecycleHandle = getComponentManager().getSavedStateHandleHolder();
            if (lifecycleHandle.isInvalid()) {
                lifecycleHandle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (lifecycleHandle != null) {
            // Null when the application is not a GeneratedComponentManager, since onCreate then
            // skips the assignment.
            lifecycleHandle.clear();
        }
    }

    public SavedStateHandleHolder lifecycleHandle;
    /**
     * Declared below the methods, but Java runs field initializers before the constructor body, so
     * componentLock and injected are set before the listener is registered.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltWebViewActivity() {
        // Constructor registers the context listener for setup injection
        addOnContextAvailableListener(new WebViewContextListener(this));
    }
}
