/*
 * Replays an OutletGridPage call when Compose restarts its scope. The constructor stores the
 * screen state, item list, header and footer lambdas, retry callback, content and overlay lambdas,
 * the four-argument item renderer, placeholder, selection callback, theme pair, modifier, insets
 * value, enabled flag and two changed masks. invoke passes each of them back in the same order,
 * with the composer it is given and both adjusted masks. Compose packs at most ten parameters into
 * one changed int, so these fourteen parameters are described by two masks.
 */
package app.outlet;

import java.util.List;

import app.ui.IconLabelPair;
import m0.E_2;

import G0.Composer;
import G0.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ListScreenRecomposer implements Function2 {
   public final ListScreenState state$delegate;
   public final List items;
   public final Function2 header$delegate;
   public final Function2 footer$delegate;
   public final Function0 onRetry$delegate;
   public final Function2 content;
   public final Function2 overlay;
   public final Function4 itemContent$delegate;
   public final Function2 placeholder$delegate;
   public final Function1 onSelect$delegate;
   public final IconLabelPair theme;
   public final Modifier modifier$delegate;
   public final E_2 insets;
   public final boolean enabled;
   /**
    * Mask for the remaining parameters. It goes through updateChangedFlags without having any bit
    * set.
    */
   public final int changedFlags2;
   /**
    * Mask for the first group of parameters. Its lowest bit is set on each restart before
    * adjustment.
    */
   public final int changedFlags;

   /**
    * Takes the first mask before the second, though the fields are declared in the reverse order.
    */
   public ListScreenRecomposer(ListScreenState state, List items, Function2 header, Function2 footer, Function0 onRetry, Function2 content, Function2 overlay, Function4 itemContent, Function2 placeholder, Function1 onSelect, IconLabelPair theme, Modifier modifier$delegate, E_2 insets, boolean enabled, int changedFlags, int changedFlags2) {
      this.state$delegate = state;
      this.items = items;
      this.header$delegate = header;
      this.footer$delegate = footer;
      this.onRetry$delegate = onRetry;
      this.content = content;
      this.overlay = overlay;
      this.itemContent$delegate = itemContent;
      this.placeholder$delegate = placeholder;
      this.onSelect$delegate = onSelect;
      this.theme = theme;
      this.modifier$delegate = modifier$delegate;
      this.insets = insets;
      this.enabled = enabled;
      this.changedFlags = changedFlags;
      this.changedFlags2 = changedFlags2;
   }

   @Override
   public Object invoke(Object composer, Object obj) {
      ListScreenState state = this.state$delegate;
      List items = this.items;
      Function2 header = this.header$delegate;
      Function2 footer = this.footer$delegate;
      Function0 onRetry = this.onRetry$delegate;
      Function2 content = this.content;
      Function2 overlay = this.overlay;
      Function4 itemContent = this.itemContent$delegate;
      Function2 placeholder = this.placeholder$delegate;
      Function1 onSelect = this.onSelect$delegate;
      Modifier modifier$delegate = this.modifier$delegate;
      E_2 insets = this.insets;
      boolean enabled = this.enabled;
      ((Number)obj).intValue();
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      // The second mask is adjusted as it stands. The int argument is cast but its value is never
      // read.
      int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
      OutletScreenKt.OutletGridPage(state, items, header, footer, onRetry, content, overlay, itemContent, placeholder, onSelect, this.theme, modifier$delegate, insets, enabled, (Composer)composer, flags, flags2);
      return Unit.INSTANCE;
   }
}
