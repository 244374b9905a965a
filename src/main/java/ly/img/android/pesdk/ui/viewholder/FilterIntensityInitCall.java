/*
 * Init handler that, only when the event set carries an initial intensity state, posts a
 * main-thread task that hands the filter settings to the image filter view holder.
 */
package ly.img.android.pesdk.ui.viewholder;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class FilterIntensityInitCall implements CallRegistry.CallHandler {

    @Override
    public void call(StateEventSetImpl set, Object receiver, boolean isMainThread) {
        ImageFilterViewHolder holder = (ImageFilterViewHolder) receiver;
        if (set.hasInitState("FilterSettings.INTENSITY")) {
            ThreadUtils.runOnMainThread(new FilterValueChangedTask(holder, set));
        }
    }
}
