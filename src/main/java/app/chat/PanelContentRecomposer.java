/*
 * Replays an ItemCard call when Compose restarts its scope. It holds the search result item, the
 * dismiss and change callbacks, the modifier and the changed mask from the first call. Each invoke
 * passes them back unchanged, with the composer given to invoke and a defaults mask of zero.
 */
package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.itemdetail.SearchResultItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PanelContentRecomposer implements Function2 {
   /**
    * Holds the SearchResultItem that becomes ItemCard's first argument.
    */
   public final SearchResultItem onRetryState;
   public final Function0 onDismiss;
   public final Function1 onChange;
   public final Modifier modifier;
   public final int changedFlags;

   public PanelContentRecomposer(SearchResultItem searchResultItem, Function0 onDismiss, Function1 onChange, Modifier modifier, int changedFlags) {
      this.onRetryState = searchResultItem;
      this.onDismiss = onDismiss;
      this.onChange = onChange;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
   }

   @Override
   public Object invoke(Object composer, Object obj) {
      SearchResultItem onRetryState = this.onRetryState;
      Function0 onDismiss = this.onDismiss;
      Function1 onChange = this.onChange;
      Modifier modifier = this.modifier;
      ((Number)obj).intValue();
      // The lowest bit of the stored mask is set before Compose adjusts it. The int argument is
      // only cast, never used.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      ItemCardKt.ItemCard(onRetryState, onDismiss, onChange, modifier, (Composer)composer, flags, 0);
      return Unit.INSTANCE;
   }
}
