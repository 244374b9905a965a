/*
 * Main-thread task that sets the AcceptButton to INVISIBLE, which keeps its layout space, when
 * LoadState reports a BROKEN source, and to VISIBLE otherwise. SourceInitCall posts it through
 * ThreadUtils.runOnMainThread when the LoadState.SOURCE_INFO init state is present.
 */
package app.editor.menu;

import android.view.View;

import app.editor.state.StateEventSetImpl;

import ly.img.android.pesdk.backend.model.state.LoadState;
import ly.img.android.pesdk.ui.widgets.buttons.AcceptButton;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class SourceInfoRunnable extends ThreadUtils.MainThreadRunnable {
  public final AcceptButton button;
  public final StateEventSetImpl stateSet;

  public SourceInfoRunnable(StateEventSetImpl stateSet, AcceptButton button) {
    this.button = button;
    this.stateSet = stateSet;
  }

  @Override
  public void run() {
    LoadState loadState = stateSet.getState(LoadState.class);
    button.setVisibility(loadState.getSourceType() == LoadState.SourceType.BROKEN ? View.INVISIBLE : View.VISIBLE);
  }
}
