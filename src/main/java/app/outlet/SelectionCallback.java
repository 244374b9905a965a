/*
 * Each time it runs, sends the BackPressed event to the held event callback and discards the
 * callback's result.
 */
package app.outlet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionCallback implements Function0 {
   public final Function1 onSelect$delegate;

   public SelectionCallback(Function1 onSelect) {
      this.onSelect$delegate = onSelect;
   }

   @Override
   public Object invoke() {
      // Always the shared singleton instance.
      UiEvent.BackPressed backPressed = UiEvent.BackPressed.INSTANCE;
      this.onSelect$delegate.invoke(backPressed);
      return Unit.INSTANCE;
   }
}
