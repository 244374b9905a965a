/*
 * Replays a SelectionDialog call when Compose restarts its scope. The retry callback, title, item
 * list, selection callback, modifier and changed mask captured at construction are handed back in
 * that order with the composer given to invoke. Each restart therefore redraws the dialog from the
 * same inputs.
 */
package app.outlet;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TitledListRecomposer implements Function2 {
   public final Function0 onRetry$delegate;
   public final String title;
   public final List items;
   public final Function1 onSelect$delegate;
   public final Modifier modifier;
   public final int changedFlags;

   public TitledListRecomposer(Function0 onRetry, String title, List items, Function1 onSelect, Modifier modifier, int changedFlags) {
      this.onRetry$delegate = onRetry;
      this.title = title;
      this.items = items;
      this.onSelect$delegate = onSelect;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
   }

   @Override
   public Object invoke(Object composer, Object obj) {
      Function0 onRetry = this.onRetry$delegate;
      String title = this.title;
      List items = this.items;
      Function1 onSelect = this.onSelect$delegate;
      Modifier modifier = this.modifier;
      ((Number)obj).intValue();
      // Sets the lowest bit of the stored mask before Compose adjusts it. SelectionDialog takes no
      // defaults mask, and the int argument is cast but ignored.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      SelectionDialogKt.SelectionDialog(onRetry, title, items, onSelect, modifier, (Composer)composer, flags);
      return Unit.INSTANCE;
   }
}
