/*
 * Replays a BannerItem call when Compose restarts its scope. The constructor stores the banner,
 * selection callback, modifier, enabled flag, theme pair and changed mask from the first call.
 * invoke passes them back with the composer it is given and a defaults mask of zero.
 */
package app.outlet;

import app.listing.Banner;
import app.ui.IconLabelPair;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChipRecomposer implements Function2 {
   public final Banner.AdminBanner item;
   public final Function1 onSelect;
   public final Modifier modifier;
   public final boolean enabled;
   public final IconLabelPair theme;
   public final int changedFlags;

   public ChipRecomposer(Banner.AdminBanner item, Function1 onSelect, Modifier modifier, boolean enabled, IconLabelPair theme, int changedFlags) {
      this.item = item;
      this.onSelect = onSelect;
      this.modifier = modifier;
      this.enabled = enabled;
      this.theme = theme;
      this.changedFlags = changedFlags;
   }

   @Override
   public Object invoke(Object composer, Object obj) {
      Banner.AdminBanner item = this.item;
      Function1 onSelect = this.onSelect;
      Modifier modifier = this.modifier;
      IconLabelPair theme = this.theme;
      ((Number)obj).intValue();
      // The lowest bit of the saved mask is set, then Compose adjusts it for this restart. The int
      // argument is cast and its value ignored.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      BannerSection2Kt.BannerItem(item, onSelect, modifier, this.enabled, theme, (Composer)composer, flags, 0);
      return Unit.INSTANCE;
   }
}
