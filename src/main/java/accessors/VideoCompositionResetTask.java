package accessors;

import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Task that resyncs the held VideoCompositionSettings' clips with the source when it runs.
 */
public final class VideoCompositionResetTask extends ThreadUtils.MainThreadRunnable {
    public final VideoCompositionSettings settings;

    public VideoCompositionResetTask(VideoCompositionSettings videoCompositionSettings) {
        this.settings = videoCompositionSettings;
    }

    @Override
    public final void run() {
        this.settings.syncVideoSource();
    }
}
