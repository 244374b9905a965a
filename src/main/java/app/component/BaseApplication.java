/*
 * Application base class that owns the root dependency component and injects the application
 * itself. The component manager runs the supplier on the first generatedComponent() call and then
 * caches the result, so the cast to ApplicationInjector in onCreate is normally what first builds
 * the component. The injection goes through that cast, which means the component has to implement
 * ApplicationInjector and the runtime subclass has to be a FrilApplication.
 */
package app.component;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import jp.co.ixralia.fril.FrilApplication;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    public boolean injected = false;
    /**
     * The supplier wraps this application in ApplicationContextModule so the component can hand
     * out the application and its context; the manager only calls it when it has no component yet.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new AppComponent(new ApplicationContextModule(BaseApplication.this));
        }
    });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Inject only once, before the framework's onCreate runs.
        if (!injected) {
            injected = true;
            ((ApplicationInjector) componentManager.generatedComponent()).injectApplication((FrilApplication) this);
        }
        super.onCreate();
    }
}
