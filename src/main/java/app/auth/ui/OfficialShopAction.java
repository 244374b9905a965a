/*
 * Wraps an event callback so that invoking it sends the terms-of-use click event singleton and
 * returns Unit.
 */
package app.auth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OfficialShopAction implements Function0 {
  public final Function1 onEvent;

  public OfficialShopAction(final Function1 onEvent) {
    this.onEvent = onEvent;
  }

  @Override
  public final Object invoke() {
    final ScreenEvent.TermsOfUseClick event = ScreenEvent.TermsOfUseClick.INSTANCE;
    this.onEvent.invoke(event);
    return Unit.INSTANCE;
  }
}
