/*
 * Hilt wiring for the point month list activity. Its constructor registers a listener that injects
 * the activity once, during super.onCreate, when the context becomes available. A lazily created
 * component manager serves generatedComponent, and view models come from Hilt's activity factory
 * wrapped around the default one. The saved-state holder is set up in onCreate and cleared in
 * onDestroy.
 */
package app.point.history;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for the month list activity; unlike the other two bases it extends ComponentActivity.
 */
public abstract class PointMonthListActivityBase extends ComponentActivity implements GeneratedComponentManager {
    /**
     * Volatile so that threads taking the unlocked fast path see a manager published inside the
     * synchronized block fully built.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public SavedStateHandleHolder contextHolder;
    public boolean injected;

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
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
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When the application is not a component manager this branch is skipped, contextHolder
        // stays null, and onDestroy does no clearing.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.contextHolder = getComponentManager().getSavedStateHandleHolder();
            if (this.contextHolder.isInvalid()) {
                this.contextHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder activityComponentHolder = this.contextHolder;
        if (activityComponentHolder != null) {
            activityComponentHolder.clear();
        }
    }

    /**
     * The listener is added before any lifecycle call, so it can fire on the first context
     * callback.
     */
    public PointMonthListActivityBase() {
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new PointMonthListInjectListener(this));
    }
}
