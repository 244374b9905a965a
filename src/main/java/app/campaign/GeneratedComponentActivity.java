package app.campaign;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import base.ActivityRef;
import components.GeneratedComponentManager;
import factories.ViewModelFactoryHelper;
import managers.ActivityComponentHolder;
import managers.ActivityComponentManager;

public abstract class GeneratedComponentActivity extends ActivityRef
        implements GeneratedComponentManager {

    /**
     * Volatile so the double-checked lazy creation below publishes a fully built manager to other
     * threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public GeneratedComponentActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    /**
     * Creates the manager at most once per activity, even under concurrent first calls.
     */
    public final ActivityComponentManager getComponentManager() {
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
        return ViewModelFactoryHelper.wrap(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A holder is set up only when the application itself provides generated components.
        if (getApplication() instanceof GeneratedComponentManager) {
            extrasHolder = getComponentManager().createHolder();
            if (extrasHolder.isReady()) {
                extrasHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    /**
     * Stays null when the application check in onCreate fails; onDestroy tolerates that.
     */
    public ActivityComponentHolder extrasHolder;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (extrasHolder != null) {
            // Drops the creation extras so they are not kept after the activity is gone.
            extrasHolder.extras = null;
        }
    }
}
