/*
 * Wraps a no-argument callback so that invoking it runs the callback, discards the callback's
 * result and returns Unit.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
   public final Function0 action;

   public ActionInvoker(Function0 action) {
      this.action = action;
   }

   @Override
   public Object invoke() {
      this.action.invoke();
      return Unit.INSTANCE;
   }
}
