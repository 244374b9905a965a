/*
 * Joins two callbacks into one that invokes first and then second, returning Unit; an exception
 * from first skips second.
 */
package app.auth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SequenceAction implements Function0 {
  public final Function0 first;

  public final Function0 second;

  public SequenceAction(final Function0 first, final Function0 second) {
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
