/*
 * Base activity that builds a Hilt ActivityComponentManager lazily, exposes its component and
 * wraps the default view-model factory with Hilt's. It also keeps a SavedStateHandleHolder from
 * onCreate to onDestroy. The constructor registers a NotificationSettingInjector, which runs when
 * the context becomes available during super.onCreate.
 */
package app.settings.compose;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * volatile lets the unlocked null check in getComponentManager see a fully constructed
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder extrasHolder;
    public final Object lock = new Object();
    /**
     * Starts false; it is public so code outside this class can read and set it.
     */
    public boolean injected = false;

    public InjectableActivity() {
        addOnContextAvailableListener(new NotificationSettingInjector(this));
    }

    /**
     * Double-checked locking: the outer check skips the lock once the manager exists, and the
     * inner one stops two racing threads from each building one.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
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
        // Runs only when the application is a GeneratedComponentManager; otherwise extrasHolder
        // stays null, which the null check in onDestroy allows for.
        if (getApplication() instanceof GeneratedComponentManager) {
            extrasHolder = getComponentManager().getSavedStateHandleHolder();
            // Extras are set only while the holder is invalid, so a holder that is already
            // populated keeps its extras.
            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }
}
