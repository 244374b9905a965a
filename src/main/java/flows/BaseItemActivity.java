/*
 * Sets up dependency injection for the activity that extends this base. The constructor registers
 * a listener that injects the activity on the first context-available callback, which asks the
 * lazily built component manager for its component. onCreate picks up the saved-state holder for
 * view models, but only when the application itself generates components, and onDestroy clears
 * that holder again.
 */
package flows;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for AddItemActivity: builds the activity component lazily and injects on the first
 * context-available callback.
 */
public abstract class BaseItemActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * This stays null unless onCreate found a component-generating application, which is why
     * onDestroy checks it.
     */
    public SavedStateHandleHolder viewModelComponent;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards injection so that it happens once, even if context-available fires again.
     */
    public boolean injected = false;

    /**
     * Entry point through which the generated component injects AddItemActivity (the activity that
     * extends this base; the component casts it).
     */
    public interface Injector {
        void injectAddItemActivity(BaseItemActivity activity);
    }

    public BaseItemActivity() {
        // Registered in the constructor so the listener is in place before the context-available
        // dispatch, which androidx runs during super.onCreate.
        addOnContextAvailableListener(new InjectionListener(this));
    }

    /**
     * Double-checked locking: the volatile read skips the lock once the manager is set, and the
     * inner check stops two threads from each creating one.
     */
    public final ActivityComponentManager getComponentManager() {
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
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            viewModelComponent = holder;
            // An invalid holder has no creation extras yet, so it is given the activity's default
            // ones.
            if (holder.isInvalid()) {
                viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModelComponent != null) {
            // Releases the holder when the activity is destroyed.
            viewModelComponent.clear();
        }
    }

    static final class InjectionListener implements OnContextAvailableListener {
        private final BaseItemActivity activity;

        InjectionListener(BaseItemActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onContextAvailable(Context context) {
            // The flag is set before injecting, so a re-entrant callback cannot inject twice.
            if (!activity.injected) {
                activity.injected = true;
                ((Injector) activity.generatedComponent()).injectAddItemActivity(activity);
            }
        }
    }
}
