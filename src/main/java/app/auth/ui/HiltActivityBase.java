package app.auth.ui;

import android.os.Bundle;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base for the activity whose members are injected once its context becomes available; the
 * component manager is built lazily and shared.
 */
public abstract class HiltActivityBase extends k.e_2 implements pb.b_2 {
    public mb.f_2 lifecycleComponent;

    public volatile mb.a_2 componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltActivityBase() {
        addOnContextAvailableListener(new UserRegistrationListener(this));
    }

    @Override
    public final Object f() {
        return getComponentManager().f();
    }

    /**
     * Double-checked locking: the volatile field plus the lock ensure only one manager is ever
     * built even if two threads race here.
     */
    public final mb.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new mb.a_2(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return lb.a_2.a(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The lifecycle component is only set up when the application itself implements the same
        // interface.
        if (getApplication() instanceof pb.b_2) {
            lifecycleComponent = getComponentManager().b();
            if (lifecycleComponent.a()) {
                lifecycleComponent.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Clearing the creation extras on destroy drops the reference held for this activity;
        // null-checked because onCreate may have skipped setup.
        if (lifecycleComponent != null) {
            lifecycleComponent.a = null;
        }
    }
}
