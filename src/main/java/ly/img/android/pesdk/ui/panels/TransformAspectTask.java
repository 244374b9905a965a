/*
 * Main-thread task that calls updateAspectList on the TransformToolPanel it holds, so the aspect
 * list is rebuilt on the main thread.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class TransformAspectTask
  extends ThreadUtils.MainThreadRunnable
{
    public final TransformToolPanel panel;

    public TransformAspectTask(TransformToolPanel paramTransformToolPanel)
    {
        this.panel = paramTransformToolPanel;
    }

    @Override
    public final void run()
    {
        panel.updateAspectList();
    }
}
