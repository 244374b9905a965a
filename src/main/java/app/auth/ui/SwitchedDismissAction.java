/*
 * Three-way callback chosen by kind: 0 clears the verification view model's pending action and
 * message, 1 triggers back handling, and any other value sends the banner refresh event. owner
 * must match the type the kind expects.
 */
package app.auth.ui;

import activity.BackPressedDispatcher;
import app.feed6.BannerEvent;
import jp.co.ixralia.fril.ui.auth.UserRegistrationVerificationViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchedDismissAction implements Function0 {
  public final int kind;

  public final Object owner;

  public SwitchedDismissAction(final int kind, final Object owner) {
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
        final BackPressedDispatcher dispatcher = (BackPressedDispatcher) this.owner;
        // A null dispatcher is allowed for kind 1 and simply makes the call do nothing.
        if (dispatcher != null) {
          dispatcher.onBackPressed();
        }
        return Unit.INSTANCE;
      }
      // Owner here must be a Function1 that accepts the event.
      default: {
        final BannerEvent.OnRefresh event = BannerEvent.OnRefresh.INSTANCE;
        ((Function1) this.owner).invoke(event);
        return Unit.INSTANCE;
      }
    }
  }
}
