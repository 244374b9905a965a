/*
 * Replays a SelectorRow call when Compose restarts its scope. It passes back the stored Audience,
 * click callback and modifier with the composer given to invoke. SelectorRow takes no defaults
 * mask here, only the changed mask.
 */
package app.outlet;

import G0.Composer;
import G0.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.outlet3.Audience;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemRecomposer implements Function2 {
   public final Audience item;
   public final Function1 onClick$delegate;
   public final Modifier modifier;
   public final int changedFlags;

   public ItemRecomposer(Audience audience, Function1 onClick, Modifier modifier, int changedFlags) {
      this.item = audience;
      this.onClick$delegate = onClick;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
   }

   @Override
   public Object invoke(Object composer, Object obj) {
      Audience item = this.item;
      Function1 onClick = this.onClick$delegate;
      Modifier modifier = this.modifier;
      ((Number)obj).intValue();
      // The lowest bit of the saved mask is set and Compose adjusts it. The int argument is cast
      // but its value is unused.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      SelectorRowsKt.SelectorRow(item, onClick, modifier, (Composer)composer, flags);
      return Unit.INSTANCE;
   }
}
