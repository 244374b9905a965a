/*
 * Main-thread runnable that hands the image filter view holder the filter settings held by a
 * stored event set.
 */
package ly.img.android.pesdk.ui.viewholder;

import app.editor.state.StateEventSetImpl;
import ly.img.android.pesdk.backend.model.state.FilterSettings;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class FilterValueChangedTask extends ThreadUtils.MainThreadRunnable {

    public final ImageFilterViewHolder holder;
    public final StateEventSetImpl events;

    public FilterValueChangedTask(ImageFilterViewHolder holder, StateEventSetImpl events) {
        this.holder = holder;
        this.events = events;
    }

    @Override
    public void run() {
        // Settings are read when the task runs, not when it is built, so the holder gets the state
        // current at that moment.
        FilterSettings filterSettings = events.getState(FilterSettings.class);
        holder.onValueChanged(filterSettings);
    }
}
