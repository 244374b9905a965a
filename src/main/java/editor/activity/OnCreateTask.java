package editor.activity;

import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Runs handleCreate on the held screen only when this task is executed.
 */
public final class OnCreateTask extends ThreadUtils.f_2 {

  public final EditorScreen screen;

  public OnCreateTask(EditorScreen screen) {
    this.screen = screen;
  }

  @Override
  public final void run() {
    screen.handleCreate();
  }
}
