/*
 * Base activity that wires Hilt into an AppCompatActivity. It registers a ContextAvailableInjector
 * so injection happens when the context is ready, creates its ActivityComponentManager lazily,
 * obtains the saved-state holder in onCreate, and clears it in onDestroy.
 */
package app.auth.ui;

import android.os.Bundle;
import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltActivityBaseVariant extends AppCompatActivity implements GeneratedComponentManager {
    public SavedStateHandleHolder lifecycleComponent;

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * Read and set by ContextAvailableInjector so that injection runs once; it starts false for
     * each instance.
     */
    public boolean injected = false;

    public HiltActivityBaseVariant() {
        addOnContextAvailableListener(new ContextAvailableInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * The volatile field lets later calls skip the lock; the repeated null check inside
     * componentLock keeps concurrent first calls from creating two managers.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManager) {
            // Only an application implementing GeneratedComponentManager yields a holder; an
            // invalid holder is given the activity's default view model creation extras.
            lifecycleComponent = getComponentManager().getSavedStateHandleHolder();
            if (lifecycleComponent.isInvalid()) {
                lifecycleComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (lifecycleComponent != null) {
            lifecycleComponent.clear();
        }
    }
}
