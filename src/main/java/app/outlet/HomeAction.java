/*
 * Each time it runs, sends the CloseSheet event to the held event callback and ignores the
 * callback's return value.
 */
package app.outlet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HomeAction implements Function0 {
   public final Function1 onSelect$delegate;

   public HomeAction(Function1 onSelect) {
      this.onSelect$delegate = onSelect;
   }

   @Override
   public Object invoke() {
      // The shared singleton instance is sent every time.
      UiEvent.CloseSheet closeSheet = UiEvent.CloseSheet.INSTANCE;
      this.onSelect$delegate.invoke(closeSheet);
      return Unit.INSTANCE;
   }
}
