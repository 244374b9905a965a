/*
 * Callback chosen by kind: 0 clears the verification view model's pending action and message and
 * returns Unit, 1 returns the pager controller's current animatable value, and any other value
 * returns the detail-search view model's current search condition.
 */
package app.auth.ui;

import jp.co.ixralia.fril.ui.auth.UserRegistrationVerificationViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ui.PagerController;
import app.search2.DetailSearchViewModel;

public final class SwitchedProviderAction implements Function0 {
  public final int kind;

  public final Object owner;

  public SwitchedProviderAction(final int kind, final Object owner) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0: {
        final UserRegistrationVerificationViewModel vm = (UserRegistrationVerificationViewModel) this.owner;
        final PhoneNumberUiState stateHolder = vm.stateHolder;
        stateHolder.pendingAction.setValue(null);
        stateHolder.pendingMessage.setValue(null);
        return Unit.INSTANCE;
      }
      case 1: {
        // Reads the value at call time, so each invocation sees the latest state.
        return ((PagerController) this.owner).animatable.getValue();
      }
      default: {
        final DetailSearchViewModel vm2 = (DetailSearchViewModel) this.owner;
        return vm2.getUiState().getSearchCondition();
      }
    }
  }
}
