/*
 * Base activity for Hilt injection: the constructor registers a ComponentListener to run injection
 * once a context becomes available, the component manager is created lazily on first request, and
 * a SavedStateHandleHolder is taken in onCreate and cleared in onDestroy.
 */
package injection;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import android.content.Context;
import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base activity that holds the generated component for the liked item list.
 */
public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager {

    /**
     * Set by ComponentListener so injection runs only once.
     */
    public boolean injected;
    /**
     * Guards the one-time creation of componentManager.
     */
    public final Object lock;

    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder creationExtras;

    public InjectableActivity() {
        this.lock = new Object();
        this.injected = false;

        addOnContextAvailableListener(new ComponentListener(this));
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside stops two threads from creating separate managers.
        if (this.componentManager == null) {
            synchronized (this.lock) {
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is only taken when the Application is itself a Hilt component manager;
        // otherwise creationExtras stays null, which onDestroy allows for.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            this.creationExtras = holder;
            // An invalid holder is seeded with this activity's default view-model creation extras.
            if (holder.isInvalid()) {
                this.creationExtras.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.creationExtras;
        if (holder != null) {
            holder.clear();
        }
    }
}
