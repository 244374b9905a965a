/*
 * Replays a ChatScreen call when Compose restarts its scope. The constructor stores the menu
 * state, the two no-argument callbacks, the change callback, the modifier and the changed mask.
 * invoke passes them back in the same order, with the composer it is given and a defaults mask of
 * zero.
 */
package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogRecomposer implements Function2 {
   public final ChatUiState menuState;
   public final Function0 onSelect;
   public final Function0 onClose;
   public final Function1 onChange;
   public final Modifier modifier;
   /**
    * This changed mask comes from the first call and is reused unchanged for every restart.
    */
   public final int changedFlags;

   public DialogRecomposer(ChatUiState menuState, Function0 onSelect, Function0 onClose, Function1 onChange, Modifier modifier, int changedFlags) {
      this.menuState = menuState;
      this.onSelect = onSelect;
      this.onClose = onClose;
      this.onChange = onChange;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
   }

   @Override
   public Object invoke(Object composer, Object obj) {
      ChatUiState menuState = this.menuState;
      Function0 onSelect = this.onSelect;
      Function0 onClose = this.onClose;
      Function1 onChange = this.onChange;
      Modifier modifier = this.modifier;
      ((Number)obj).intValue();
      // Sets the lowest bit of the stored mask before Compose adjusts it. The int second argument
      // is cast but its value is ignored.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      ChatScreensKt.ChatScreen(menuState, onSelect, onClose, onChange, modifier, (Composer)composer, flags, 0);
      return Unit.INSTANCE;
   }
}
