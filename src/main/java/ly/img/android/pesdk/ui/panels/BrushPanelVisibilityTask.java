/*
 * Runnable that, when run, asks the stored brush panel to update its visibility; it keeps no other
 * state.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class BrushPanelVisibilityTask extends ThreadUtils.MainThreadRunnable {
  private final BrushToolPanel panel;

  public BrushPanelVisibilityTask(BrushToolPanel panel) {
    this.panel = panel;
  }

  @Override
  public void run() {
    panel.updateVisibility();
  }
}
