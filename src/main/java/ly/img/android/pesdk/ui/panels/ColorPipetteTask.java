/*
 * Runnable queued by the color panel's init handler; when run, it applies the pipette color on the
 * stored panel.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class ColorPipetteTask extends ThreadUtils.MainThreadRunnable {
  private final ColorOptionToolPanel panel;

  public ColorPipetteTask(ColorOptionToolPanel panel) {
    this.panel = panel;
  }

  @Override
  public void run() {
    panel.setPipetteColor();
  }
}
