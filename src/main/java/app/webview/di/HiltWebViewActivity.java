package app.webview.di;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.activity.ActivityRef;
import app.component.base.GeneratedComponentManager;
import app.component.manager.ActivityComponentHolder;
import app.component.manager.ActivityComponentManager;
import app.viewmodel.ViewModelFactoryHelper;

// ############### Activity Base ###############
public abstract class HiltWebViewActivity extends ActivityRef implements GeneratedComponentManager {

    /** Lazy double-checked lock for component manager creation */
    public final ActivityComponentManager getComponentManager() {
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
        return ViewModelFactoryHelper.wrap(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is only created when the application supplies components. Otherwise
        // lifecycleHandle stays null, which onDestroy allows for.
        if (getApplication() instanceof GeneratedComponentManager) {
            lifecycleHandle = getComponentManager().createHolder();
            if (lifecycleHandle.isReady()) {
                lifecycleHandle.creationExtras = getDefaultViewModelCreationExtras();
            }
        }
    }

    /**
     * Final, so subclasses cannot override onDestroy and skip clearing the extras.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (lifecycleHandle != null) {
            lifecycleHandle.creationExtras = null;
        }
    }

    public ActivityComponentHolder lifecycleHandle;
    /**
     * Volatile so the unlocked null check in getComponentManager sees a fully published manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Field initializers run before this body, so the listener sees injected already set to false.
     */
    public HiltWebViewActivity() {
        // Constructor registers the context listener for setup injection
        addOnContextAvailableListener(new WebViewContextListener(this));
    }
}
