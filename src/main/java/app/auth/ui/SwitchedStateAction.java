/*
 * Callback chosen by kind: 0 disables the member-info form and emits its information as an effect,
 * and other kinds reset a MutableState to false.
 */
package app.auth.ui;

import androidx.compose.runtime.MutableState;
import jp.co.ixralia.fril.ui.auth.MemberInfoViewModel;
import jp.co.ixralia.fril.ui.auth.UserRegistrationEffect;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchedStateAction implements Function0 {
  public final int kind;

  public final Object owner;

  public SwitchedStateAction(final int kind, final Object owner) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0: {
        final MemberInfoViewModel vm = (MemberInfoViewModel) this.owner;
        final Boolean value = false;
        final RegistrationFormState uiState = vm.uiState;
        // Disabling happens before the effect is built, and the information is read from the same
        // UI state afterwards.
        uiState.isEnabled.setValue(value);
        final UserRegistrationEffect.ShowInformation showInformation = new UserRegistrationEffect.ShowInformation(uiState.getInformation());
        // Each call wraps the current information value in a new ShowInformation and sends it on
        // the view model's events.
        vm.events.send(showInformation);
        return Unit.INSTANCE;
      }
      default: {
        final MutableState holder = (MutableState) this.owner;
        final Boolean enabled = false;
        holder.setValue(enabled);
        return Unit.INSTANCE;
      }
    }
  }
}
