/*
 * Gives an activity its dependency-injection component. The component manager is built on first
 * use. A context-available listener registered in the constructor injects the activity once.
 * onCreate fetches the saved-state holder for view models when the application generates
 * components, and onDestroy clears it.
 */
package flows;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for EditRemoteDraftActivity and EditItemActivity (neither has fields to inject): builds
 * the activity component lazily, injects on the first context-available callback and serves the
 * component's view models.
 */
public abstract class BaseRemoteDraftActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    private SavedStateHandleHolder savedStateHandleHolder;
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set once injection has run. A second context-available callback then skips it.
     */
    private boolean injected = false;

    /** Entry point through which the generated component injects EditRemoteDraftActivity. */
    public interface Injector {
        void injectEditRemoteDraftActivity(BaseRemoteDraftActivity activity);
    }

    public BaseRemoteDraftActivity() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((Injector) generatedComponent()).injectEditRemoteDraftActivity(this);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field lets later calls skip the lock. The inner
        // check keeps a single manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            // Called for its side effect: componentManager is read directly on the next line and
            // must already exist.
            generatedComponent();
            savedStateHandleHolder = componentManager.getSavedStateHandleHolder();
            // A holder without creation extras takes the activity's default ones.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreate skipped the holder because the application does not generate
        // components.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
