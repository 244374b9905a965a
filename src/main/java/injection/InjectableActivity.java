package injection;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import activity.ActivityResult;
import viewmodel.ViewModelFactoryHelper;
import componentmanager.ActivityComponentHolder;
import componentmanager.ActivityComponentManager;
import generatedcomponent.GeneratedComponentManager;

/**
 * Base activity that holds the generated component for the liked item list.
 */
public abstract class InjectableActivity extends ActivityResult implements GeneratedComponentManager {

    public boolean injected;
    public final Object lock;

    public volatile ActivityComponentManager componentManager;
    public ActivityComponentHolder creationExtras;

    public InjectableActivity() {
        this.lock = new Object();
        this.injected = false;

        addOnContextAvailableListener(new ComponentListener(this));
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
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
        return ViewModelFactoryHelper.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            ActivityComponentHolder holder = getComponentManager().createHolder();
            this.creationExtras = holder;
            if (holder.shouldAttach()) {
                this.creationExtras.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityComponentHolder holder = this.creationExtras;
        if (holder != null) {
            holder.extras = null;
        }
    }
}
