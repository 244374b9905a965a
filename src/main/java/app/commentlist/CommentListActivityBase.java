/*
 * Base activity that wires the comment list screen into Hilt. The constructor registers a listener
 * that injects members once a context is available. A lazily built component manager supplies the
 * Hilt component, and view models get Hilt's factory. onCreate links the saved-state holder to the
 * default creation extras, and onDestroy releases it.
 */
package app.commentlist;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class CommentListActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked null test in getComponentManager sees a fully built manager
     * from any thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public SavedStateHandleHolder contextHolder;
    public boolean injected;

    public final ActivityComponentManager getComponentManager() {
        // The null test runs once without the lock and again inside it, so two racing threads
        // build only one manager.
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
        // Skipped when the application is not a Hilt component manager; contextHolder then stays
        // null, and onDestroy tolerates that.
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
        SavedStateHandleHolder holder = this.contextHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    public CommentListActivityBase() {
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new CommentListInjectListener(this));
    }
}
