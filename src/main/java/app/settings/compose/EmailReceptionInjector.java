/*
 * Context-available listener that injects dependencies into the email reception settings activity
 * once, through the component generated for InjectableActivityB.
 */
package app.settings.compose;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import jp.co.ixralia.fril.ui.settings.EmailReceptionSettingActivity;

public final /* synthetic */ class EmailReceptionInjector implements OnContextAvailableListener {
    public final /* synthetic */ InjectableActivityB activity;

    public /* synthetic */ EmailReceptionInjector(InjectableActivityB activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivityB injectableActivityB = this.activity;
        // Setting the flag before injecting keeps injection to at most once per activity instance,
        // even if context availability is reported again.
        if (!injectableActivityB.injected) {
            injectableActivityB.injected = true;
            // The component must implement the activity's Injector interface, and inject receives
            // the activity itself, which must be an EmailReceptionSettingActivity for the cast to
            // succeed.
            EmailReceptionSettingActivity.Injector component = (EmailReceptionSettingActivity.Injector) injectableActivityB.generatedComponent();
            component.inject((EmailReceptionSettingActivity) injectableActivityB);
        }
    }
}
