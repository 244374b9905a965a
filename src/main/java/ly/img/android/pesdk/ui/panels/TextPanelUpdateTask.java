/*
 * Runnable that, when run, updates which quick options are enabled on the stored text panel; it
 * keeps no other state.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class TextPanelUpdateTask extends ThreadUtils.MainThreadRunnable {
  private final TextOptionToolPanel panel;

  public TextPanelUpdateTask(TextOptionToolPanel panel) {
    this.panel = panel;
  }

  @Override
  public void run() {
    panel.updateQuickOptionsEnabled();
  }
}
