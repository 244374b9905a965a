/*
 * Hilt base of the QR scan screen: a lazily built ActivityComponentManager supplies the generated
 * component and wraps the default view model factory. The saved state handle holder is taken in
 * onCreate when the application generates components, and cleared in onDestroy.
 */
package app.scanqr;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of the QR scan screen; the layout id is the activity's content view.
 */
public abstract class ScanQRCodeBaseActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * volatile makes the double-checked lazy build in getComponentManager publish a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public SavedStateHandleHolder lifecycleHandle;
    public boolean injected = false;

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check inside the lock stops two threads that both saw null from
                // building two managers.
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
        // Hilt's view model factory is used, with the platform default passed as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is only made when the application supplies generated components.
        if (getApplication() instanceof GeneratedComponentManager) {
            lifecycleHandle = getComponentManager().getSavedStateHandleHolder();
            // A holder that reports itself invalid is given the activity's default creation
            // extras.
            if (lifecycleHandle.isInvalid()) {
                lifecycleHandle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * final, so a subclass can't replace it and skip clearing the holder.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when the application does not generate components, since onCreate then skips the
        // holder.
        if (lifecycleHandle != null) {
            lifecycleHandle.clear();
        }
    }

    /**
     * The layout id is passed to AppCompatActivity, which sets it as the content view during
     * onCreate.
     */
    public ScanQRCodeBaseActivity(int contentLayoutId) {
        super(contentLayoutId);
        // Registered in the constructor so injection comes before onCreate.
        addOnContextAvailableListener(new ScanQRCodeInjectionListener(this));
    }
}
