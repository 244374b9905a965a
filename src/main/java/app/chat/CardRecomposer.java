/*
 * Captures the arguments of a MessageStatusBanner call so Compose can restart it. Each invoke
 * replays the same card state and modifier with the composer given to invoke and an adjusted
 * changed mask, and always passes zero as the defaults mask.
 */
package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardRecomposer implements Function2 {
   public final CardState cardState;
   public final Modifier modifier$delegate;
   public final int changedFlags;

   public CardRecomposer(CardState cardState, Modifier modifier, int changedFlags) {
      this.cardState = cardState;
      this.modifier$delegate = modifier;
      this.changedFlags = changedFlags;
   }

   @Override
   public Object invoke(Object composer, Object obj) {
      CardState cardState = this.cardState;
      Modifier modifier$delegate = this.modifier$delegate;
      ((Number)obj).intValue();
      // The int second argument is only cast and never used. The saved mask gets its lowest bit
      // set, then Compose adjusts it for this restart.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      ChatScreensKt.MessageStatusBanner(cardState, modifier$delegate, (Composer)composer, flags, 0);
      return Unit.INSTANCE;
   }
}
