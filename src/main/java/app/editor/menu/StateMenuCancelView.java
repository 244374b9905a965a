package app.editor.menu;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;

/**
 * Cancel button: either calls C() or fires CANCEL_CLICKED, using the same w() and s() test as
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
      // When w() equals the id of s(), C() is called directly and no event is fired.
      if (uiStateMenu.w()
          .equals(uiStateMenu.s()
              .getId())) {
        uiStateMenu.C();
      } else {
        uiStateMenu.d("UiStateMenu.CANCEL_CLICKED", false);
      }
    }
  }
}
