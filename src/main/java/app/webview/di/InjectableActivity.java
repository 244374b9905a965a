/*
 * Hilt base activity that builds its ActivityComponentManager lazily, while a listener registered
 * in the constructor injects the activity once its context becomes available. onCreate ties a
 * SavedStateHandleHolder to the component when the Application is itself a component holder, and
 * onDestroy clears it. The view-model factory and generatedComponent both go through the same
 * manager.
 */
package app.webview.di;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager {

    public SavedStateHandleHolder savedStateHandleHolder;

    /**
     * volatile so the double-checked lazy creation in getComponentManager publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set by WithdrawalActivityListener so that injection runs at most once per instance.
     */
    public boolean injected = false;

    public InjectableActivity() {
        // Injection is tied to the moment the context becomes available rather than to any
        // particular line of onCreate.
        addOnContextAvailableListener(new WithdrawalActivityListener(this));
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Checked again under the lock so two threads racing past the first check build
                // only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Skipped when the Application holds no generated component, leaving
        // savedStateHandleHolder null and making the clear in onDestroy a no-op.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // An invalid holder is given this activity's default view-model creation extras.
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory in Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
