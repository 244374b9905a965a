/*
 * Base activity that supplies a Hilt component manager, a Hilt-aware view model factory, and a
 * saved-state holder tied to the activity lifecycle. The constructor registers a
 * UserRegistrationListener built around this activity. The component manager is created lazily on
 * first use; onCreate obtains the saved-state holder from it, and onDestroy clears that holder.
 */
package app.auth.ui;

import android.os.Bundle;
import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltActivityBase extends AppCompatActivity implements GeneratedComponentManager {
    public SavedStateHandleHolder lifecycleComponent;

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltActivityBase() {
        addOnContextAvailableListener(new UserRegistrationListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the volatile read skips the lock once the manager exists, and the
     * second check under componentLock keeps two threads from creating two managers.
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
        // The holder is fetched only when the application itself is a GeneratedComponentManager;
        // otherwise lifecycleComponent stays null and onDestroy skips clearing.
        if (getApplication() instanceof GeneratedComponentManager) {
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
