/*
 * Replays an OutletTabsPage call when Compose restarts its scope. It holds the data source and the
 * value-change, back, dismiss and retry callbacks. It also holds the header, footer, content,
 * overlay and placeholder lambdas, a four-argument item renderer, the selection callback, the
 * theme pair, the modifier, a close callback and two changed masks. invoke passes all of them back
 * in constructor order with the composer it is given. With fifteen parameters, the changed state
 * is split over two masks, because Compose fits at most ten parameters in one.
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
import kotlin.jvm.functions.Function4;

public final class ScreenRecomposer implements Function2 {
   public final OutletDataSource state$delegate;
   public final Function1 onValueChange;
   public final Function0 onBack;
   public final Function0 onDismiss$delegate;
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
   /**
    * Mask for the remaining parameters, adjusted without setting any bit.
    */
   public final int changedFlags2;
   /**
    * Mask for the first group of parameters. Its lowest bit is set on every restart.
    */
   public final int changedFlags;
   public final Function0 onClose;

   /**
    * The close callback comes after the modifier and before both masks, matching the
    * OutletTabsPage argument order.
    */
   public ScreenRecomposer(OutletDataSource state, Function1 onValueChange, Function0 onBack, Function0 onDismiss, Function2 header, Function2 footer, Function0 onRetry, Function2 content, Function2 overlay, Function4 itemContent, Function2 placeholder, Function1 onSelect, IconLabelPair theme, Modifier modifier$delegate, Function0 onClose, int changedFlags, int changedFlags2) {
      this.state$delegate = state;
      this.onValueChange = onValueChange;
      this.onBack = onBack;
      this.onDismiss$delegate = onDismiss;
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
      this.onClose = onClose;
      this.changedFlags = changedFlags;
      this.changedFlags2 = changedFlags2;
   }

   @Override
   public Object invoke(Object composer, Object obj) {
      OutletDataSource state = this.state$delegate;
      Function1 onValueChange = this.onValueChange;
      Function0 onBack = this.onBack;
      Function0 onDismiss = this.onDismiss$delegate;
      Function2 header = this.header$delegate;
      Function2 footer = this.footer$delegate;
      Function0 onRetry = this.onRetry$delegate;
      Function2 content = this.content;
      Function2 overlay = this.overlay;
      Function4 itemContent = this.itemContent$delegate;
      Function2 placeholder = this.placeholder$delegate;
      Function1 onSelect = this.onSelect$delegate;
      Modifier modifier$delegate = this.modifier$delegate;
      Function0 onClose = this.onClose;
      ((Number)obj).intValue();
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      // Both masks go through updateChangedFlags, but only the first gets its lowest bit set. The
      // int argument is ignored.
      int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
      OutletScreenKt.OutletTabsPage(state, onValueChange, onBack, onDismiss, header, footer, onRetry, content, overlay, itemContent, placeholder, onSelect, this.theme, modifier$delegate, onClose, (Composer)composer, flags, flags2);
      return Unit.INSTANCE;
   }
}
