/*
 * Wraps an event callback so that invoking it sends the send-PIN-code click event singleton and
 * returns Unit.
 */
package app.auth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionAction implements Function0 {
  public final Function1 onEvent;

  public SelectionAction(final Function1 onEvent) {
    this.onEvent = onEvent;
  }

  @Override
  public final Object invoke() {
    final PhoneNumberEvent.SendPinCodeClickEvent event = PhoneNumberEvent.SendPinCodeClickEvent.INSTANCE;
    this.onEvent.invoke(event);
    return Unit.INSTANCE;
  }
}
