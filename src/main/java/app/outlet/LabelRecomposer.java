/*
 * Replays a SelectableRow call when Compose restarts its scope. The call site uses its own
 * argument order: mask and composer first, then modifier, label, callback and enabled flag.
 */
package app.outlet;

import G0.Composer;
import G0.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelRecomposer implements Function2 {
   public final String label;
   public final boolean enabled;
   public final Function0 onClick$delegate;
   public final Modifier modifier;
   public final int changedFlags;

   /**
    * The parameter order differs from the field order: mask, modifier, label, callback, enabled.
    */
   public LabelRecomposer(int changedFlags, Modifier modifier, String label, Function0 onClick, boolean enabled) {
      this.label = label;
      this.enabled = enabled;
      this.onClick$delegate = onClick;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
   }

   @Override
   public Object invoke(Object composer, Object obj) {
      Function0 onClick = this.onClick$delegate;
      ((Number)obj).intValue();
      // Lowest bit set on the saved mask; the int argument is cast and ignored.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      SelectorRowsKt.SelectableRow(flags, (Composer)composer, this.modifier, this.label, onClick, this.enabled);
      return Unit.INSTANCE;
   }
}
