package app.settings.compose;

import android.os.Bundle;
import androidx.lifecycle.ViewModelProvider;
import appcompat.ActivityRef;
import component.ActivityComponentHolder;
import component.ActivityComponentProvider;
import inject.ComponentSource;
import viewmodel.ViewModelFactoryHelper;

/**
 * Base activity that lazily builds a component provider and injects itself once its context is
 * ready.
 */
public abstract class InjectableActivityC extends ActivityRef implements ComponentSource {
    public ActivityComponentHolder componentManagerHolder;
    public volatile ActivityComponentProvider componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableActivityC() {
        // Registered in the constructor so injection happens when the context becomes available.
        addOnContextAvailableListener(new NotificationConditionsInjector(this));
    }

    /**
     * Double-checked locking; the volatile field makes a provider built on one thread visible to
     * others.
     */
    public final ActivityComponentProvider getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentProvider(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override // inject.ComponentSource
    public final Object generatedComponent() {
        return getComponentManager().getComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models come from the component.
        return ViewModelFactoryHelper.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is only created when the application is a ComponentSource, and extras are set
        // only if it reports ready.
        if ((getApplication() instanceof ComponentSource) && (this.componentManagerHolder = getComponentManager().createHolder()).isReady()) {
            this.componentManagerHolder.extras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityComponentHolder activityComponentHolder = this.componentManagerHolder;
        if (activityComponentHolder != null) {
            // Dropping the extras on destroy keeps the holder from holding them past the
            // activity's life.
            activityComponentHolder.extras = null;
        }
    }
}
