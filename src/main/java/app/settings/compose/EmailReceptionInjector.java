package app.settings.compose;

import activity.ContextOwner;
import contextaware.ContextReadyListener;
import jp.co.ixralia.fril.ui.settings.EmailReceptionSettingActivity;

/**
 * Runs the one-time member injection for EmailReceptionSettingActivity once the context is ready.
 */
public final /* synthetic */ class EmailReceptionInjector implements ContextReadyListener {
    public final /* synthetic */ InjectableActivityB activity;

    public /* synthetic */ EmailReceptionInjector(InjectableActivityB activity) {
        this.activity = activity;
    }

    @Override // contextaware.ContextReadyListener
    public final void onContextAvailable(ContextOwner contextOwner) {
        InjectableActivityB injectableActivityB = this.activity;
        // The flag is set before injecting, so injection happens at most once.
        if (!injectableActivityB.injected) {
            injectableActivityB.injected = true;
            EmailReceptionInjector2 component = (EmailReceptionInjector2) injectableActivityB.generatedComponent();
            component.inject((EmailReceptionSettingActivity) injectableActivityB);
        }
    }
}
