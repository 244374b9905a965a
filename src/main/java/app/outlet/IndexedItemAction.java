/*
 * Binds a list position and a PickupBrand to a two-argument callback. A no-argument click handler
 * can then report both.
 */
package app.outlet;

import app.outlet3.OutletPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IndexedItemAction implements Function0 {
   public final Function2 action;
   public final int index;
   public final OutletPage.PickupBrand item;

   public IndexedItemAction(Function2 action, int index, OutletPage.PickupBrand pickupBrand) {
      this.action = action;
      this.index = index;
      this.item = pickupBrand;
   }

   @Override
   public Object invoke() {
      // The int is boxed to Integer because the generic callback takes objects.
      Integer index = this.index;
      this.action.invoke(index, this.item);
      return Unit.INSTANCE;
   }
}
