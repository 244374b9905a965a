/*
 * Replays a ClickableMessage call when Compose restarts its scope. It passes back the stored
 * title, subtitle, click callback and modifier with the composer given to invoke and an adjusted
 * changed mask. ClickableMessage takes no defaults mask.
 */
package app.outlet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitledButtonRecomposer implements Function2 {
   public final String title;
   public final String subtitle;
   public final Function0 onClick;
   public final Modifier modifier;
   public final int changedFlags;

   public TitledButtonRecomposer(String title, String subtitle, Function0 onClick, Modifier modifier, int changedFlags) {
      this.title = title;
      this.subtitle = subtitle;
      this.onClick = onClick;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
   }

   @Override
   public Object invoke(Object composer, Object obj) {
      String title = this.title;
      String subtitle = this.subtitle;
      Function0 onClick = this.onClick;
      Modifier modifier = this.modifier;
      ((Number)obj).intValue();
      // The lowest bit of the saved mask is set and Compose then adjusts it for this restart. The
      // int argument is cast but never read.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      ClickableMessageKtKt.ClickableMessage(title, subtitle, onClick, modifier, (Composer)composer, flags);
      return Unit.INSTANCE;
   }
}
