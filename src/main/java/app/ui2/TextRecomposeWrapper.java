/*
 * Replays ButtonKt.TextButton with the captured text, click action, modifier and enabled flag each
 * time it is called with a Composer, returning Unit.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class TextRecomposeWrapper implements Function2 {
  public final String $text;
  public final Function0 $onClick;
  public final Modifier $modifier;
  public final boolean $enabled;
  public final int $$changed;
  public final int $$default;

  public TextRecomposeWrapper(String str, Function0 function0, Modifier modifier, boolean z, int i, int i2) {
    this.$text = str;
    this.$onClick = function0;
    this.$modifier = modifier;
    this.$enabled = z;
    this.$$changed = i;
    this.$$default = i2;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    ((Integer) obj2).intValue();
    // The changed flags get their lowest bit set and are re-encoded by updateChangedFlags, while
    // $$default is forwarded as stored.
    int value = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
    ButtonKt.TextButton($text, $onClick, $modifier, $enabled, (Composer) obj, value, $$default);
    return Unit.INSTANCE;
  }
}
