/*
 * Replays a BannerContainer call when Compose restarts its scope. It uses the same index, weight,
 * selected flag, modifier and a_2 shape, with the composer given to invoke and an adjusted changed
 * mask.
 */
package app.outlet;

import G0.Composer;
import G0.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import O0.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShapeRecomposer implements Function2 {
   public final int index;
   public final float weight;
   public final boolean selected$delegate;
   public final Modifier modifier;
   public final a_2 shape;
   public final int changedFlags;

   public ShapeRecomposer(int index, float weight, boolean selected, Modifier modifier, a_2 shape, int changedFlags) {
      this.index = index;
      this.weight = weight;
      this.selected$delegate = selected;
      this.modifier = modifier;
      this.shape = shape;
      this.changedFlags = changedFlags;
   }

   @Override
   public Object invoke(Object composer, Object obj) {
      a_2 shape = this.shape;
      ((Number)obj).intValue();
      // The primitives are read straight from fields, and only the mask is recomputed. Its lowest
      // bit is set before Compose adjusts it, and the int argument is ignored.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      BannerComposablesKt.BannerContainer(this.index, this.weight, this.selected$delegate, this.modifier, shape, (Composer)composer, flags);
      return Unit.INSTANCE;
   }
}
