/*
 * Replays a BannerList call when Compose restarts its scope. The item list, per-item content
 * lambda, modifier, enabled flag, theme pair and changed mask saved at construction are passed
 * back with the composer given to invoke. No defaults mask is passed.
 */
package app.outlet;

import java.util.List;

import app.ui.IconLabelPair;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListRecomposer implements Function2 {
   public final List items;
   public final Function2 content;
   public final Modifier modifier$delegate;
   public final boolean enabled;
   public final IconLabelPair theme;
   public final int changedFlags;

   public ListRecomposer(List items, Function2 content, Modifier modifier, boolean enabled, IconLabelPair theme, int changedFlags) {
      this.items = items;
      this.content = content;
      this.modifier$delegate = modifier;
      this.enabled = enabled;
      this.theme = theme;
      this.changedFlags = changedFlags;
   }

   @Override
   public Object invoke(Object composer, Object obj) {
      List items = this.items;
      Function2 content = this.content;
      Modifier modifier$delegate = this.modifier$delegate;
      IconLabelPair theme = this.theme;
      ((Number)obj).intValue();
      // Only the saved mask matters for the restart. Its lowest bit is set before Compose adjusts
      // it, and the int argument is ignored.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      BannerSection2Kt.BannerList(items, content, modifier$delegate, this.enabled, theme, (Composer)composer, flags);
      return Unit.INSTANCE;
   }
}
