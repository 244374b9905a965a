package app.auth.ui;

import android.os.Bundle;
import androidx.lifecycle.ViewModelProvider;

/**
 * Same structure as HiltActivityBase, but its context listener injects
 * UserRegistrationVerificationActivity through ContextAvailableInjector.
 */
public abstract class HiltActivityBaseVariant extends k.e_2 implements pb.b_2 {
    public mb.f_2 lifecycleComponent;

    public volatile mb.a_2 componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltActivityBaseVariant() {
        addOnContextAvailableListener(new ContextAvailableInjector(this));
    }

    @Override
    public final Object f() {
        return getComponentManager().f();
    }

    /**
     * Double-checked locking on a volatile field, so concurrent callers share one manager.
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
        // Setup is skipped unless the application implements the same interface, leaving
        // lifecycleComponent null.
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

        // Null check matters because onCreate may not have assigned the component.
        if (lifecycleComponent != null) {
            lifecycleComponent.a = null;
        }
    }
}
