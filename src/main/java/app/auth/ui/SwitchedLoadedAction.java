/*
 * Callback chosen by kind whose result type varies: kinds 0 and 1 return Unit, and every other
 * kind returns a Boolean.
 */
package app.auth.ui;

import category.CategoryLoadState;
import app.category.SelectMultipleChildCategoriesUiState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchedLoadedAction implements Function0 {
  public final int kind;

  public final Object owner;

  public SwitchedLoadedAction(final int kind, final Object owner) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0: {
        // Kind 0 resets a MutableState to false.
        final Boolean value = false;
        final MutableState holder = (MutableState) this.owner;
        holder.setValue(value);
        return Unit.INSTANCE;
      }
      case 1: {
        // Kind 1 passes true to owner as a one-argument callback.
        final Boolean value2 = true;
        ((Function1) this.owner).invoke(value2);
        return Unit.INSTANCE;
      }
      default: {
        final SelectMultipleChildCategoriesUiState uiState = (SelectMultipleChildCategoriesUiState) this.owner;
        // True only when whole-category selection is allowed and the load state is Loaded; a state
        // that is allowed but still loading yields false.
        return ((Boolean) uiState.allowSelectingWholeCategory.getValue()).booleanValue() && uiState.getLoadState() == CategoryLoadState.Loaded;
      }
    }
  }
}
