/*
 * Restarts an ItemLabel call with the same text and re-derives the changed mask from the one saved
 * at the first call.
 */
package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextRecomposer implements Function2 {
   public final String text;
   public final int changedFlags;

   public TextRecomposer(String text, int changedFlags) {
      this.text = text;
      this.changedFlags = changedFlags;
   }

   @Override
   public Object invoke(Object composer, Object obj) {
      String text = this.text;
      ((Number)obj).intValue();
      // ItemLabel takes no defaults mask, so only this adjusted changed mask is passed on.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      ItemCardKt.ItemLabel(text, (Composer)composer, flags);
      return Unit.INSTANCE;
   }
}
