/*
 * Context-available listener for InjectableActivityC that, on the first context, marks the
 * activity as injected and fetches the activity's generated component.
 */
package app.settings.compose;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import jp.co.ixralia.fril.ui.settings.NotificationSavedSearchConditionsActivity;

public final /* synthetic */ class NotificationConditionsInjector implements OnContextAvailableListener {
    public final /* synthetic */ InjectableActivityC activity;

    public /* synthetic */ NotificationConditionsInjector(InjectableActivityC activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivityC injectableActivityC = this.activity;
        // Because the flag is checked and then set first, repeat calls for the same activity
        // instance do nothing.
        if (!injectableActivityC.injected) {
            injectableActivityC.injected = true;
            // The component is cast to EmptyMarker and only touched through getClass, so nothing
            // is passed into it; the activity cast throws ClassCastException unless it is a
            // NotificationSavedSearchConditionsActivity.
            EmptyMarker component = (EmptyMarker) injectableActivityC.generatedComponent();
            NotificationSavedSearchConditionsActivity activity = (NotificationSavedSearchConditionsActivity) injectableActivityC;
            component.getClass();
        }
    }
}
