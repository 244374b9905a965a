/*
 * Replays an OutletRoute call when Compose restarts its scope. The selection callback, modifier,
 * route state, theme pair, close callback and changed mask are stored once. Each restart passes
 * them back in that order with the composer given to invoke. OutletRoute takes no defaults mask.
 */
package app.outlet;

import app.ui.IconLabelPair;

import G0.Composer;
import G0.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectorRecomposer implements Function2 {
   public final Function1 onSelect$delegate;
   public final Modifier modifier;
   public final OutletRouteState state$delegate;
   public final IconLabelPair theme;
   public final Function0 onClose;
   public final int changedFlags;

   public SelectorRecomposer(Function1 onSelect, Modifier modifier, OutletRouteState state, IconLabelPair theme, Function0 onClose, int changedFlags) {
      this.onSelect$delegate = onSelect;
      this.modifier = modifier;
      this.state$delegate = state;
      this.theme = theme;
      this.onClose = onClose;
      this.changedFlags = changedFlags;
   }

   @Override
   public Object invoke(Object composer, Object obj) {
      Function1 onSelect = this.onSelect$delegate;
      Modifier modifier = this.modifier;
      OutletRouteState state = this.state$delegate;
      IconLabelPair theme = this.theme;
      Function0 onClose = this.onClose;
      ((Number)obj).intValue();
      // Sets the lowest bit of the stored mask before Compose adjusts it for the restart. The int
      // second argument is cast but its value is dropped.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      OutletScreenKt.OutletRoute(onSelect, modifier, state, theme, onClose, (Composer)composer, flags);
      return Unit.INSTANCE;
   }
}
