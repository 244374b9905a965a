package app.settings.compose;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Same scheme as InjectableActivity, but the one-shot listener hands this activity to
 * onSettingsActivityReady.
 */
public abstract class SettingsInjectableActivity extends k.e_2 implements pb.b_2 {
    public volatile mb.a_2 componentManager;
    public mb.f_2 extrasHolder;
    public final Object lock = new Object();
    public boolean injected = false;

    /**
     * Registered in the constructor so injection happens before lifecycle callbacks read injected
     * fields.
     */
    public SettingsInjectableActivity() {
        addOnContextAvailableListener(new SettingsActivityListener(this));
    }

    /**
     * Double-checked locking on a volatile field guarantees a single instance even under
     * concurrent first access.
     */
    public final mb.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new mb.a_2(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object f() {
        return getComponentManager().f();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return lb.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application does not implement this interface, extrasHolder stays null and
        // onDestroy skips clearing it.
        if (getApplication() instanceof pb.b_2) {
            extrasHolder = getComponentManager().b();
            if (extrasHolder.a()) {
                extrasHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (extrasHolder != null) {
            extrasHolder.a = null;
        }
    }
}
