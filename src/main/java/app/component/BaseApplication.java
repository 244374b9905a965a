package app.component;

import android.app.Application;

import jp.co.ixralia.fril.FrilApplication;

/**
 * Application base that serves the component manager and injects itself on creation.
 */
public abstract class BaseApplication extends Application implements pb.b_2 {
    public boolean injected = false;
    public final mb.d_2 componentManager = new mb.d_2(new Object() {});

    @Override
    public final Object f() {
        return componentManager.f();
    }

    @Override
    public void onCreate() {
        // Inject only once, before the framework's onCreate runs.
        if (!injected) {
            // The flag is set before injecting, so the inject call is never made twice, even if it
            // throws.
            injected = true;
            ((ApplicationInjector) componentManager.f()).injectApplication((FrilApplication) this);
        }
        super.onCreate();
    }
}
