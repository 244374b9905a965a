/*
 * Base activity for SettingsActivity that lazily creates a Hilt ActivityComponentManager, supplies
 * Hilt's view-model factory and keeps a SavedStateHandleHolder from onCreate to onDestroy. Its
 * constructor registers SettingsActivityListener. When the context becomes available during
 * super.onCreate, that listener sets injected and passes the activity to the generated component's
 * onSettingsActivityReady.
 */
package app.settings.compose;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SettingsInjectableActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * volatile so a thread that passes the unlocked null check sees a completely constructed
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder extrasHolder;
    public final Object lock = new Object();
    /**
     * SettingsActivityListener sets this to true the first time it runs, so the component callback
     * happens at most once.
     */
    public boolean injected = false;

    public SettingsInjectableActivity() {
        addOnContextAvailableListener(new SettingsActivityListener(this));
    }

    /**
     * The outer check avoids locking once the manager exists; the inner check under the lock
     * prevents a second manager when two threads race.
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
        // Skipped when the application isn't a GeneratedComponentManager, which leaves
        // extrasHolder null; onDestroy checks for that.
        if (getApplication() instanceof GeneratedComponentManager) {
            extrasHolder = getComponentManager().getSavedStateHandleHolder();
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
