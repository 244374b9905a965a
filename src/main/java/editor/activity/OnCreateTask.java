/*
 * Queues screen.handleCreate() as a ThreadUtils.MainThreadRunnable. The screen is fixed at
 * construction.
 */
package editor.activity;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class OnCreateTask extends ThreadUtils.MainThreadRunnable {

  public final EditorScreen screen;

  public OnCreateTask(EditorScreen screen) {
    this.screen = screen;
  }

  @Override
  public final void run() {
    screen.handleCreate();
  }
}
