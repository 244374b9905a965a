/*
 * Main-thread task that calls updateSliderValue on the TransformToolPanel it holds, so the slider
 * refresh runs on the main thread.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class TransformRefreshTask
  extends ThreadUtils.MainThreadRunnable
{
    public final TransformToolPanel panel;

    public TransformRefreshTask(TransformToolPanel paramTransformToolPanel)
    {
        this.panel = paramTransformToolPanel;
    }

    @Override
    public final void run()
    {
        panel.updateSliderValue();
    }
}
