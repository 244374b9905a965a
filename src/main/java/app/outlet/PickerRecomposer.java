/*
 * Replays a BannerCard call when Compose restarts its scope. It passes back the stored
 * PickupBrand, no-argument click callback, modifier, enabled flag and theme pair. These go with
 * the composer given to invoke, an adjusted changed mask and a defaults mask of zero.
 */
package app.outlet;

import app.ui.IconLabelPair;
import app.outlet3.OutletPage;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PickerRecomposer implements Function2 {
   public final OutletPage.PickupBrand item;
   public final Function0 onClick;
   public final Modifier modifier;
   public final boolean enabled;
   public final IconLabelPair theme;
   public final int changedFlags;

   public PickerRecomposer(OutletPage.PickupBrand item, Function0 onClick, Modifier modifier, boolean enabled, IconLabelPair theme, int changedFlags) {
      this.item = item;
      this.onClick = onClick;
      this.modifier = modifier;
      this.enabled = enabled;
      this.theme = theme;
      this.changedFlags = changedFlags;
   }

   @Override
   public Object invoke(Object composer, Object obj) {
      OutletPage.PickupBrand item = this.item;
      Function0 onClick = this.onClick;
      Modifier modifier = this.modifier;
      IconLabelPair theme = this.theme;
      ((Number)obj).intValue();
      // The saved mask gets its lowest bit set and is then adjusted by Compose for this restart.
      // The int argument is cast and otherwise ignored.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      BannerComposablesKtKt.BannerCard(item, onClick, modifier, this.enabled, theme, (Composer)composer, flags, 0);
      return Unit.INSTANCE;
   }
}
