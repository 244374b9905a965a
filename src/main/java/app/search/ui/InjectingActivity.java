/*
 * Base AppCompat activity that lazily creates one Hilt ActivityComponentManager, serves its
 * generated component and routes default view-model creation through Hilt's activity factory. The
 * constructor registers RankingDetailInjectListener for the context-available callback. onCreate
 * binds the manager's saved-state holder when the application is a GeneratedComponentManager, and
 * onDestroy clears that holder.
 */
package app.search.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectingActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * volatile, so a manager published by one thread is seen fully built by others reading outside
     * the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder componentHolder;

    public InjectingActivity() {
        addOnContextAvailableListener(new RankingDetailInjectListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a Hilt-generated application gets a holder; otherwise componentHolder stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.componentHolder = this.getComponentManager().getSavedStateHandleHolder();
            // Extras are set only while the holder reports itself invalid, so a valid holder's
            // extras are not replaced.
            if (this.componentHolder.isInvalid()) {
                this.componentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Guards the case where onCreate skipped binding because the application is not a
        // component manager.
        if (componentHolder != null) {
            componentHolder.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the second null test inside the lock stops two threads that both
        // saw null from each creating a manager.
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
}
