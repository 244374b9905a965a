package app.editor.menu;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;

/**
 * Cancel button: either closes the editor or fires CANCEL_CLICKED, using the same main-menu test as
 * StateMenuTextView.
 */
public final class StateMenuCancelView extends AppCompatTextView implements View.OnClickListener {

  public UiStateMenu uiStateMenu;

  protected StateMenuCancelView() {
    super(null);
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    try {
      StateHandler stateHandler = StateHandler.findInViewContext(getContext());
      stateHandler.registerListener(this);
      // A lookup failure leaves uiStateMenu null, and the null check in onClick then ignores
      // clicks.
      uiStateMenu = stateHandler.getStateOf(UiStateMenu.class);
    } catch (StateHandler.StateHandlerNotFoundException e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    try {
      StateHandler.findInViewContext(getContext()).unregisterListener(this);
    } catch (StateHandler.StateHandlerNotFoundException e) {
      e.printStackTrace();
    }
    // Cleared after unregistering so a detached view does not keep the menu.
    uiStateMenu = null;
  }

  @Override
  public final void onClick(View v) {
    if (uiStateMenu != null) {
      // On the main menu the click closes the editor; in a tool it fires CANCEL_CLICKED.
      if (uiStateMenu.getMenuToolId()
          .equals(uiStateMenu.getCurrentPanelData()
              .getId())) {
        uiStateMenu.onCloseClicked();
      } else {
        uiStateMenu.dispatchEvent("UiStateMenu.CANCEL_CLICKED", false);
      }
    }
  }
}
