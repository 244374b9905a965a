/*
 * Text button for the editor's save or done action. On attach it registers itself with the
 * StateHandler found in its context and caches that handler's UiStateMenu; on detach it
 * unregisters and drops the reference. Clicks do nothing while uiStateMenu is null, which is the
 * case before the first attach, after detach, or when the handler lookup failed.
 */
package app.editor.menu;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import ly.img.android.pesdk.backend.model.state.ProgressState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;

public final class StateMenuTextView extends AppCompatTextView implements View.OnClickListener {
  public UiStateMenu uiStateMenu;

  protected StateMenuTextView() {
    super(null);
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    try {
      StateHandler stateHandler = StateHandler.findInViewContext(getContext());
      stateHandler.registerListener(this);
      // If no handler is found, the failure is only logged: uiStateMenu stays as it was, and
      // clicks stay ignored while it is null.
      uiStateMenu = stateHandler.getStateOf(UiStateMenu.class);
    } catch (StateHandler.StateHandlerNotFoundException e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    try {
      // Unregisters from the StateHandler on detach, mirroring onAttachedToWindow.
      StateHandler.findInViewContext(getContext()).unregisterListener(this);
    } catch (StateHandler.StateHandlerNotFoundException e) {
      e.printStackTrace();
    }
    // Cleared after unregistering so that a click reaching a detached view does nothing.
    uiStateMenu = null;
  }

  @Override
  public final void onClick(View v) {
    if (uiStateMenu != null) {
      // On the main menu the click fires SAVE_CLICKED; in a tool it fires ACCEPT_CLICKED.
      if (uiStateMenu.getMenuToolId()
          .equals(uiStateMenu.getCurrentPanelData()
              .getId())) {
        // SAVE_CLICKED is fired only while no export is running.
        if (!((ProgressState) uiStateMenu.getStateOf(ProgressState.class)).exporting.get()) {
          uiStateMenu.dispatchEvent("UiStateMenu.SAVE_CLICKED", false);
        }
      } else {
        uiStateMenu.dispatchEvent("UiStateMenu.ACCEPT_CLICKED", false);
      }
    }
  }
}
