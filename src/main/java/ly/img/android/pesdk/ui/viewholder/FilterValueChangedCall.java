/*
 * Handles an intensity change by casting the receiver to an image filter view holder and passing
 * it the set's filter settings, ignoring the isMainThread flag.
 */
package ly.img.android.pesdk.ui.viewholder;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;
import ly.img.android.pesdk.backend.model.state.FilterSettings;

public final class FilterValueChangedCall implements CallRegistry.CallHandler {

    @Override
    public void call(StateEventSetImpl set, Object receiver, boolean isMainThread) {
        ((ImageFilterViewHolder) receiver).onValueChanged(set.getState(FilterSettings.class));
    }
}
