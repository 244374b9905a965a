/*
 * A Hilt activity base that creates its ActivityComponentManager on first use and serves the
 * generated component from it. onCreate gets the manager's SavedStateHandleHolder and, if it is
 * invalid, gives it the default creation extras. onDestroy clears the holder. The view model
 * factory wraps the default one through Hilt.
 */
package imagepicker;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of the album picker activity: a lazy activity component whose view model factory
 * builds the picker's view model. The activity has no injected fields.
 */
public abstract class ImagePickerBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder viewModelComponent;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * Double-checked locking on a volatile field, so concurrent callers share one manager.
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
        // Hilt's activity factory is layered over the default factory from the superclass.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a generated application component, the holder stays null and onDestroy skips
        // clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            viewModelComponent = getComponentManager().getSavedStateHandleHolder();
            // Extras are set only on a holder that is not yet valid.
            if (viewModelComponent.isInvalid()) {
                viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModelComponent != null) {
            viewModelComponent.clear();
        }
    }
}
