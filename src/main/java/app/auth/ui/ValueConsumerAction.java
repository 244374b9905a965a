/*
 * Binds a value to a one-argument callback, so invoking it with no arguments passes the stored
 * value to the callback and returns Unit.
 */
package app.auth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueConsumerAction implements Function0 {
  public final Function1 consumer;

  public final Object value;

  /**
   * The constructor takes the value before the consumer.
   */
  public ValueConsumerAction(final Object value, final Function1 consumer) {
    this.consumer = consumer;
    this.value = value;
  }

  @Override
  public final Object invoke() {
    this.consumer.invoke(this.value);
    return Unit.INSTANCE;
  }
}
