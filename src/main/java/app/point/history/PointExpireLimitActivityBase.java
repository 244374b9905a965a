package app.point.history;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import injection.GeneratedComponentManager;

import managers.ActivityComponentHolder;
import managers.ActivityComponentManager;

import viewmodel.ViewModelFactoryHelper;

/**
 * Base for the expire-limit activity that owns its lazily built component manager and injection
 * state.
 */
public abstract class PointExpireLimitActivityBase extends appcompat.ActivityRef implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public ActivityComponentHolder contextHolder;
    public boolean injected;

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking on a volatile field, so only one manager is ever created.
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
        // Without a component-providing application, no holder is made and contextHolder stays
        // null.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.contextHolder = getComponentManager().createHolder();
            // Extras are stored only on the first create and survive recreation.
            if (this.contextHolder.isFirstCreate()) {
                this.contextHolder.creationExtras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityComponentHolder activityComponentHolder = this.contextHolder;
        // Releases the stored extras; the guard covers the case where onCreate made no holder.
        if (activityComponentHolder != null) {
            activityComponentHolder.creationExtras = null;
        }
    }

    public PointExpireLimitActivityBase() {
        this.componentLock = new Object();
        this.injected = false;
        // Listener added in the constructor so injection runs before onCreate.
        addOnContextAvailableListener(new PointExpireLimitInjectListener(this));
    }
}
