/*
 * Wraps an event callback so that invoking it sends the privacy-policy click event singleton and
 * returns Unit.
 */
package app.auth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShopFilterAction implements Function0 {
  public final Function1 onEvent;

  public ShopFilterAction(final Function1 onEvent) {
    this.onEvent = onEvent;
  }

  @Override
  public final Object invoke() {
    final ScreenEvent.PrivacyPolicyClick event = ScreenEvent.PrivacyPolicyClick.INSTANCE;
    this.onEvent.invoke(event);
    return Unit.INSTANCE;
  }
}
