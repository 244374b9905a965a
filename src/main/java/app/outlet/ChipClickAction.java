/*
 * Binds one AdminBanner to a selection callback. A click handler that takes no arguments can then
 * report which banner was chosen.
 */
package app.outlet;

import app.listing.Banner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChipClickAction implements Function0 {
   public final Function1 onSelect;
   public final Banner.AdminBanner item;

   /**
    * Takes the banner before the callback, the reverse of the field order.
    */
   public ChipClickAction(Banner.AdminBanner adminBanner, Function1 onSelect) {
      this.onSelect = onSelect;
      this.item = adminBanner;
   }

   @Override
   public Object invoke() {
      this.onSelect.invoke(this.item);
      return Unit.INSTANCE;
   }
}
