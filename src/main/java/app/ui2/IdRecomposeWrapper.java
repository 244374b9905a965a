/*
 * Function2 that, given a Composer and an int it ignores, calls ButtonKt.Caption again with the
 * text, modifier and changed flags it was built with, then returns Unit.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class IdRecomposeWrapper implements Function2 {
  public final String $text;
  public final Modifier $modifier;
  public final int $$changed;

  public IdRecomposeWrapper(String str, Modifier modifier, int i) {
    this.$text = str;
    this.$modifier = modifier;
    this.$$changed = i;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    ((Integer) obj2).intValue();
    // Sets the lowest bit of the stored flags and re-encodes them through updateChangedFlags. The
    // incoming int is unboxed but its value is not used.
    int value = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
    ButtonKt.Caption($text, $modifier, (Composer) obj, value, 0);
    return Unit.INSTANCE;
  }
}
