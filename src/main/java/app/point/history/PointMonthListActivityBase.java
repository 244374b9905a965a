package app.point.history;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import injection.GeneratedComponentManager;

import managers.ActivityComponentHolder;
import managers.ActivityComponentManager;

import viewmodel.ViewModelFactoryHelper;

/**
 * Base for the month list activity; unlike the other two bases it extends activity.ActivityResult.
 */
public abstract class PointMonthListActivityBase extends activity.ActivityResult implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public ActivityComponentHolder contextHolder;
    public boolean injected;

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking keeps manager creation to one per activity.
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
        return ViewModelFactoryHelper.forActivity(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is only made when the application provides generated components.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.contextHolder = getComponentManager().createHolder();
            // Creation extras are taken only on the first create.
            if (this.contextHolder.isFirstCreate()) {
                this.contextHolder.creationExtras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityComponentHolder activityComponentHolder = this.contextHolder;
        // Null when no holder was ever made in onCreate.
        if (activityComponentHolder != null) {
            activityComponentHolder.creationExtras = null;
        }
    }

    public PointMonthListActivityBase() {
        this.componentLock = new Object();
        this.injected = false;
        // Registered in the constructor so injection comes before onCreate.
        addOnContextAvailableListener(new PointMonthListInjectListener(this));
    }
}
