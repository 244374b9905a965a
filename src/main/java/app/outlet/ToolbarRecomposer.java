/*
 * Replays a ThemeItemSection call when Compose restarts its scope. It passes back the stored
 * BannerSection state, click callback, header and content lambdas, modifier and theme pair. These
 * go with the composer given to invoke and an adjusted changed mask. No defaults mask is passed.
 */
package app.outlet;

import app.ui.IconLabelPair;

import G0.Composer;
import G0.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolbarRecomposer implements Function2 {
   public final BannerSection state;
   public final Function0 onClick;
   public final Function2 header;
   public final Function2 content;
   public final Modifier modifier;
   public final IconLabelPair theme;
   public final int changedFlags;

   public ToolbarRecomposer(BannerSection state, Function0 onClick, Function2 header, Function2 content, Modifier modifier, IconLabelPair theme, int changedFlags) {
      this.state = state;
      this.onClick = onClick;
      this.header = header;
      this.content = content;
      this.modifier = modifier;
      this.theme = theme;
      this.changedFlags = changedFlags;
   }

   @Override
   public Object invoke(Object composer, Object obj) {
      BannerSection state = this.state;
      Function0 onClick = this.onClick;
      Function2 header = this.header;
      Function2 content = this.content;
      Modifier modifier = this.modifier;
      IconLabelPair theme = this.theme;
      ((Number)obj).intValue();
      // The lowest bit of the mask saved at construction is set, then Compose adjusts it for this
      // restart. The incoming int argument is cast and its value discarded.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      ThemeItemKt.ThemeItemSection(state, onClick, header, content, modifier, theme, (Composer)composer, flags);
      return Unit.INSTANCE;
   }
}
