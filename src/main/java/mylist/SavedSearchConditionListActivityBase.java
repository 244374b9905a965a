/*
 * Hilt base for the saved search condition list activity. It builds the activity component manager
 * on first use and registers an injecting listener at construction. It supplies Hilt's activity
 * view-model factory, and keeps a saved-state holder that is set up in onCreate and cleared in
 * onDestroy.
 */
package mylist;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SavedSearchConditionListActivityBase extends AppCompatActivity implements GeneratedComponentManager {
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder contextHolder;
    public boolean injected = false;

    /**
     * Adding the listener here makes injection run during the base onCreate, when the context
     * becomes available.
     */
    public SavedSearchConditionListActivityBase() {
        addOnContextAvailableListener(new SavedSearchConditionListListener((SavedSearchConditionListActivityBase) this));
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking over the volatile field means concurrent first calls still share
        // one manager.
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
        // The holder is obtained only for a component-hosting application, and an invalid one gets
        // the default creation extras. Without that branch, contextHolder is never assigned and
        // onDestroy does nothing.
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
