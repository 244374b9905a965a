/*
 * Maps any index to the same held ItemState. The index must be a Number, though its value is
 * ignored.
 */
package app.outlet;

import kotlin.jvm.functions.Function1;

public final class ItemStateMapper implements Function1 {
   public final ItemState itemState;

   public ItemStateMapper(ItemState itemState) {
      this.itemState = itemState;
   }

   @Override
   public Object invoke(Object index) {
      ((Number)index).intValue();
      return this.itemState;
   }
}
