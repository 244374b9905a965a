/*
 * Callback chosen by kind: 0 clears the verification view model's pending action and message, and
 * any other value sets a MutableState to true.
 */
package app.auth.ui;

import androidx.compose.runtime.MutableState;
import jp.co.ixralia.fril.ui.auth.UserRegistrationVerificationViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchedTrueAction implements Function0 {
  public final int kind;

  public final Object owner;

  public SwitchedTrueAction(final int kind, final Object owner) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0: {
        final UserRegistrationVerificationViewModel vm = (UserRegistrationVerificationViewModel) this.owner;
        final PhoneNumberUiState stateHolder = vm.stateHolder;
        // Both are set to null, so no pending action or message remains afterwards.
        stateHolder.pendingAction.setValue(null);
        stateHolder.pendingMessage.setValue(null);
        return Unit.INSTANCE;
      }
      // Owner must be a MutableState here; the Boolean true is boxed and stored as its new value.
      default: {
        final Boolean value = true;
        final MutableState holder = (MutableState) this.owner;
        holder.setValue(value);
        return Unit.INSTANCE;
      }
    }
  }
}
