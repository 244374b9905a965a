/*
 * Hilt base for the following-user list activity. It lazily creates an activity component manager
 * and injects through a context-available listener registered at construction. It routes
 * view-model creation through Hilt's default factories. It fills the saved-state holder in
 * onCreate and clears it in onDestroy.
 */
package mylist;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class FollowingUserListActivityBase extends AppCompatActivity implements GeneratedComponentManager {
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder contextHolder;
    public boolean injected = false;

    /**
     * Registering in the constructor makes injection run once the context becomes available,
     * during the base onCreate.
     */
    public FollowingUserListActivityBase() {
        addOnContextAvailableListener(new FollowingUserListActivityListener((FollowingUserListActivityBase) this));
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking on the volatile field yields one manager shared by every caller.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched only when the application hosts a component, and receives the
        // default creation extras if it is invalid. Otherwise contextHolder stays null and
        // onDestroy skips clearing.
        if ((getApplication() instanceof GeneratedComponentManager) && (contextHolder = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            contextHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder activityComponentHolder = contextHolder;
        if (activityComponentHolder != null) {
            activityComponentHolder.clear();
        }
    }
}
