/*
 * Base AppCompatActivity that hosts a Hilt ActivityComponentManager, creating it on the first call
 * to componentManager() and answering generatedComponent from it, while routing default ViewModel
 * creation through Hilt's activity factory. A RCashEditBankDispatcher added as a context-available
 * listener in the constructor runs once a context exists, and the saved-state holder, when
 * onCreate fetched one, is cleared in onDestroy.
 */
package balance.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.webview.di.RCashEditBankDispatcher;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltAppCompatActivity extends AppCompatActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public SavedStateHandleHolder savedStateHolder;
    public boolean injected = false;

    public BaseHiltAppCompatActivity() {
        addOnContextAvailableListener(new RCashEditBankDispatcher(this, 1));
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once a manager exists, and
     * the second check under componentManagerLock keeps two threads from each creating one.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if ((getApplication() instanceof GeneratedComponentManager) && (savedStateHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A local copy is null-checked because savedStateHolder is assigned only when onCreate's
        // application check passed.
        SavedStateHandleHolder savedStateHolder = this.savedStateHolder;
        if (savedStateHolder != null) {
            savedStateHolder.clear();
        }
    }
}
