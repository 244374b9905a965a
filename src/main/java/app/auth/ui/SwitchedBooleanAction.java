/*
 * One callback class with two behaviours picked by kind; owner must have the type that kind
 * expects.
 */
package app.auth.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchedBooleanAction implements Function0 {
  public final int kind;

  public final Object owner;

  public SwitchedBooleanAction(final int kind, final Object owner) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      // Kind 0 expects owner to be an event callback and sends it the cancel-phone-number click
      // event.
      case 0: {
        final PhoneNumberEvent.CancelPhoneNumberClickEvent event = PhoneNumberEvent.CancelPhoneNumberClickEvent.INSTANCE;
        ((Function1) this.owner).invoke(event);
        return Unit.INSTANCE;
      }
      // Any other kind expects a MutableState and resets it to false; a mismatched owner type
      // throws ClassCastException.
      default: {
        final Boolean value = false;
        final MutableState holder = (MutableState) this.owner;
        holder.setValue(value);
        return Unit.INSTANCE;
      }
    }
  }
}
