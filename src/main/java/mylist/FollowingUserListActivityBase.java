package mylist;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import base.ActivityResult;

import factories.ViewModelFactoryHelper;

import managers.ActivityComponentHolder;
import managers.ActivityComponentManager;

import components.GeneratedComponentManager;

public abstract class FollowingUserListActivityBase extends ActivityResult implements GeneratedComponentManager {
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public ActivityComponentHolder contextHolder;
    public boolean injected = false;

    public FollowingUserListActivityBase() {
        // Registered in the constructor so injection happens as soon as the context is available,
        // before onCreate.
        addOnContextAvailableListener(new FollowingUserListActivityListener((FollowingUserListActivityBase) this));
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking on the volatile field creates exactly one component manager even
        // with concurrent callers.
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
        // Wraps the default factory so view models can be built from the component.
        return ViewModelFactoryHelper.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is created only when the application provides components; extras are stored
        // only if it still needs injection.
        if ((getApplication() instanceof GeneratedComponentManager) && (contextHolder = getComponentManager().createHolder()).needsInjection()) {
            contextHolder.extras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        // Clearing the extras on destroy drops the holder's reference to this activity's creation
        // extras; contextHolder stays null when onCreate skipped it.
        super.onDestroy();
        ActivityComponentHolder activityComponentHolder = contextHolder;
        if (activityComponentHolder != null) {
            activityComponentHolder.extras = null;
        }
    }
}
