/*
 * Holds an EditorActivity so that its finish() can be queued as a ThreadUtils.MainThreadRunnable.
 * run() does nothing else.
 */
package editor.activity;

import ly.img.android.pesdk.ui.activity.EditorActivity;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class FinishTask extends ThreadUtils.MainThreadRunnable {

  public final EditorActivity screen;

  public FinishTask(EditorActivity screen) {
    this.screen = screen;
  }

  @Override
  public final void run() {
    screen.finish();
  }
}
