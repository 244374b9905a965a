package app.settings.compose;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base class for an activity whose injection is triggered once, when its context first becomes
 * available.
 */
public abstract class InjectableActivity extends k.e_2 implements pb.b_2 {
    public volatile mb.a_2 componentManager;
    public mb.f_2 extrasHolder;
    public final Object lock = new Object();
    public boolean injected = false;

    /**
     * The listener is registered in the constructor so it runs before any lifecycle callback that
     * may need injected fields.
     */
    public InjectableActivity() {
        addOnContextAvailableListener(new NotificationSettingInjector(this));
    }

    /**
     * Double-checked locking: the volatile field plus a second null test under the lock ensure
     * only one instance is ever created, even with concurrent first calls.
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
        // The holder is only set up when the application implements the same interface; otherwise
        // extrasHolder stays null.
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
        // Null check covers the case where onCreate skipped the holder setup.
        if (extrasHolder != null) {
            extrasHolder.a = null;
        }
    }
}
