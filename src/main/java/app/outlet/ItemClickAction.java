/*
 * Binds one Audience to a one-argument click callback. A no-argument handler then passes that
 * audience along each time it runs.
 */
package app.outlet;

import app.outlet3.Audience;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickAction implements Function0 {
   public final Function1 onClick;
   public final Audience item;

   public ItemClickAction(Function1 onClick, Audience audience) {
      this.onClick = onClick;
      this.item = audience;
   }

   @Override
   public Object invoke() {
      this.onClick.invoke(this.item);
      return Unit.INSTANCE;
   }
}
