/*
 * Runnable that, when run, asks the stored brush panel to refresh; it keeps no other state.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class BrushPanelRefreshTask extends ThreadUtils.MainThreadRunnable {
  private final BrushToolPanel panel;

  public BrushPanelRefreshTask(BrushToolPanel panel) {
    this.panel = panel;
  }

  @Override
  public void run() {
    panel.refresh();
  }
}
