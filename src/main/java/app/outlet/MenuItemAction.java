/*
 * Binds one GridItem to a selection callback, so a no-argument click handler passes that item each
 * time it runs.
 */
package app.outlet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MenuItemAction implements Function0 {
   public final Function1 onSelect;
   /**
    * The GridItem handed to the callback on every invoke.
    */
   public final GridItem menuState;

   public MenuItemAction(Function1 onSelect, GridItem gridItem) {
      this.onSelect = onSelect;
      this.menuState = gridItem;
   }

   @Override
   public Object invoke() {
      this.onSelect.invoke(this.menuState);
      return Unit.INSTANCE;
   }
}
