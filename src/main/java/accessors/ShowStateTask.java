package accessors;

import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Fits the canvas to the transform settings' crop again after they were reverted.
 */
public final class ShowStateTask extends ThreadUtils.MainThreadRunnable {
    public final EditorShowState showState;

    public ShowStateTask(EditorShowState showState) {
        this.showState = showState;
    }

    @Override
    public final void run() {
        showState.resetCropRect((TransformSettings) showState.getStateOf(TransformSettings.class));
    }
}
