/*
 * Context-available listener for InjectableActivityA: the first time a context is available it
 * sets the activity's injected flag and fetches the activity's generated component.
 */
package app.settings.compose;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import jp.co.ixralia.fril.ui.settings.EditRequiredProfileActivity;

public final /* synthetic */ class EditRequiredProfileInjector implements OnContextAvailableListener {
    public final /* synthetic */ InjectableActivityA activity;

    public /* synthetic */ EditRequiredProfileInjector(InjectableActivityA activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivityA injectableActivityA = this.activity;
        // The flag is checked and set before any other work, so the body runs at most once per
        // activity instance.
        if (!injectableActivityA.injected) {
            injectableActivityA.injected = true;
            // The component is cast to EmptyMarker and only touched through getClass, so nothing
            // is handed to it; the second cast throws ClassCastException unless the activity is an
            // EditRequiredProfileActivity.
            EmptyMarker component = (EmptyMarker) injectableActivityA.generatedComponent();
            EditRequiredProfileActivity activity = (EditRequiredProfileActivity) injectableActivityA;
            component.getClass();
        }
    }
}
