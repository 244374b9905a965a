/*
 * Replays an OutletStatefulPage call when Compose restarts its scope. It passes back the stored
 * data source, the value-change, back, selection and retry callbacks, the modifier and the theme
 * pair. These go with the composer given to invoke and two masks. The first mask gets its lowest
 * bit set and is adjusted by updateChangedFlags. The second is passed exactly as stored at
 * construction.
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

public final class ShellRecomposer implements Function2 {
   public final OutletDataSource state$delegate;
   public final Function1 onValueChange;
   public final Function0 onBack;
   public final Function1 onSelect$delegate;
   public final Modifier modifier$delegate;
   public final IconLabelPair theme;
   public final Function0 onRetry$delegate;
   /**
    * Second mask, passed on without any adjustment.
    */
   public final int changedFlags2;
   public final int changedFlags;

   /**
    * The first mask comes before the second in the constructor, though the fields are declared the
    * other way round.
    */
   public ShellRecomposer(OutletDataSource state, Function1 onValueChange, Function0 onBack, Function1 onSelect, Modifier modifier$delegate, IconLabelPair theme, Function0 onRetry, int changedFlags, int changedFlags2) {
      this.state$delegate = state;
      this.onValueChange = onValueChange;
      this.onBack = onBack;
      this.onSelect$delegate = onSelect;
      this.modifier$delegate = modifier$delegate;
      this.theme = theme;
      this.onRetry$delegate = onRetry;
      this.changedFlags = changedFlags;
      this.changedFlags2 = changedFlags2;
   }

   @Override
   public Object invoke(Object composer, Object obj) {
      OutletDataSource state = this.state$delegate;
      Function1 onValueChange = this.onValueChange;
      Function0 onBack = this.onBack;
      Function1 onSelect = this.onSelect$delegate;
      Modifier modifier$delegate = this.modifier$delegate;
      IconLabelPair theme = this.theme;
      Function0 onRetry = this.onRetry$delegate;
      ((Number)obj).intValue();
      // The int argument is cast but its value is never used.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      int flags2 = this.changedFlags2;
      OutletScreenKt.OutletStatefulPage(state, onValueChange, onBack, onSelect, modifier$delegate, theme, onRetry, (Composer)composer, flags, flags2);
      return Unit.INSTANCE;
   }
}
