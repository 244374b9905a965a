package app.settings.compose;

import activity.ContextOwner;
import contextaware.ContextReadyListener;
import jp.co.ixralia.fril.ui.settings.NotificationSavedSearchConditionsActivity;

/**
 * Runs the one-time injection for NotificationSavedSearchConditionsActivity once a context is
 * available.
 */
public final /* synthetic */ class NotificationConditionsInjector implements ContextReadyListener {
    public final /* synthetic */ InjectableActivityC activity;

    public /* synthetic */ NotificationConditionsInjector(InjectableActivityC activity) {
        this.activity = activity;
    }

    @Override // contextaware.ContextReadyListener
    public final void onContextAvailable(ContextOwner contextOwner) {
        InjectableActivityC injectableActivityC = this.activity;
        if (!injectableActivityC.injected) {
            injectableActivityC.injected = true;
            EmptyMarker component = (EmptyMarker) injectableActivityC.generatedComponent();
            NotificationSavedSearchConditionsActivity activity = (NotificationSavedSearchConditionsActivity) injectableActivityC;
            // The component is fetched and null-checked only; there is nothing to inject.
            component.getClass();
        }
    }
}
