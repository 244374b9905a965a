/*
 * A no-argument callback that does nothing and returns Unit.
 */
package app.auth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
  public NoOpAction() {
  }

  @Override
  public final Object invoke() {
    return Unit.INSTANCE;
  }
}
