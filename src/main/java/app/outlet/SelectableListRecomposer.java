/*
 * Replays an OutletDialogs.showItemMenu call when Compose restarts its scope. It passes back the
 * stored title, item list, selection callback and modifier with the composer given to invoke and
 * an adjusted changed mask. No defaults mask is passed.
 */
package app.outlet;

import java.util.List;

import G0.Composer;
import G0.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectableListRecomposer implements Function2 {
   public final String title$delegate;
   public final List items;
   public final Function1 onSelect;
   public final Modifier modifier;
   public final int changedFlags;

   public SelectableListRecomposer(String title, List items, Function1 onSelect, Modifier modifier, int changedFlags) {
      this.title$delegate = title;
      this.items = items;
      this.onSelect = onSelect;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
   }

   @Override
   public Object invoke(Object composer, Object obj) {
      String title = this.title$delegate;
      List items = this.items;
      Function1 onSelect = this.onSelect;
      Modifier modifier = this.modifier;
      ((Number)obj).intValue();
      // The lowest bit of the mask saved at construction is set, then Compose adjusts it. The int
      // argument is cast and not used.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      OutletDialogs.showItemMenu(title, items, onSelect, modifier, (Composer)composer, flags);
      return Unit.INSTANCE;
   }
}
