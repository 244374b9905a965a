/*
 * Call handler that reacts to loaded source info. Kind 0, registered by ToolEventRegistry for
 * LoadState.SOURCE_INFO, sets an AcceptButton to INVISIBLE when the source type is BROKEN and to
 * VISIBLE otherwise. Other kinds initialise a TransformSettings from the event set's current
 * LoadState.
 */
package app.editor.menu;

import android.view.View;

import calls.CallRegistry;

import app.editor.state.StateEventSetImpl;

import ly.img.android.pesdk.backend.model.state.LoadState;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.ui.widgets.buttons.AcceptButton;

public final class StateInfoCall implements CallRegistry.CallHandler {
  public final int kind;

  public StateInfoCall(int kind) {
    this.kind = kind;
  }

  @Override
  public void call(StateEventSetImpl stateSet, Object obj,
      boolean onMainThread) {
    switch (kind) {
      case 0:
        AcceptButton view = (AcceptButton) obj;
        view.setVisibility(stateSet.getState(LoadState.class).getSourceType()
            == LoadState.SourceType.BROKEN
            ? View.INVISIBLE
            : View.VISIBLE);
        return;
      default:
        ((TransformSettings) obj).initWithLoadState(stateSet.getState(LoadState.class));
        return;
    }
  }
}
