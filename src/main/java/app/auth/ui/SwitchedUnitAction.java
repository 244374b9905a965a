/*
 * Wraps a no-argument callback with a kind tag; whatever the kind, invoking it runs the wrapped
 * action once and returns Unit.
 */
package app.auth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchedUnitAction implements Function0 {
  public final int kind;

  public final Function0 action;

  public SwitchedUnitAction(final int kind, final Function0 function0) {
    this.kind = kind;
    this.action = function0;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0: {
        this.action.invoke();
        return Unit.INSTANCE;
      }
      default: {
        this.action.invoke();
        return Unit.INSTANCE;
      }
    }
  }
}
