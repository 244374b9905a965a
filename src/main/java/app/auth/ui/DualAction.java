/*
 * Combines two callbacks into one that runs first, then second, and returns Unit; if first throws,
 * second does not run.
 */
package app.auth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DualAction implements Function0 {
  public final Function0 first;

  public final Function0 second;

  public DualAction(final Function0 first, final Function0 second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke() {
    this.first.invoke();
    this.second.invoke();
    return Unit.INSTANCE;
  }
}
