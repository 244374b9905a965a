/*
 * Captures the arguments of TimelineHeaderKt.headerLayout and repeats that call each time it is
 * invoked with a Composer, returning Unit.
 */
package app.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import l0.u0_2;
import androidx.compose.ui.Modifier;

public final class ModifierRecomposeWrapper implements Function2 {
  public final Modifier $modifier;
  public final Function2 $content;
  public final long $color;
  public final u0_2 $padding;
  public final ComposableLambda $boxSize;
  public final int $$changed;

  public ModifierRecomposeWrapper(Modifier modifier, Function2 function2, long j, u0_2 paddingValues, ComposableLambda composableLambda, int i) {
    this.$modifier = modifier;
    this.$content = function2;
    this.$color = j;
    this.$padding = paddingValues;
    this.$boxSize = composableLambda;
    this.$$changed = i;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    ((Integer) obj2).intValue();
    // Only the flags are altered: the lowest bit is set and the result is re-encoded by
    // updateChangedFlags. No default mask is passed, unlike the sectionHeader wrapper.
    int value = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
    TimelineHeaderKt.headerLayout($modifier, $content, $color, $padding, $boxSize, (Composer) obj, value);
    return Unit.INSTANCE;
  }
}
