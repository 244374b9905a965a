/*
 * Repeats the ScrollToTopKt.ScrollToTopEffect call with the stored zero-argument action and
 * one-argument callback when invoked with a Composer. The second argument is unboxed and ignored.
 * The stored flags get their lowest bit set and pass through updateChangedFlags before the call.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecomposeSlotWrapper implements Function2 {
  public final Function0 $action;
  public final Function1 $callback;
  public final int $$changed;

  public RecomposeSlotWrapper(Function0 function0, Function1 function1, int i) {
    this.$action = function0;
    this.$callback = function1;
    this.$$changed = i;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    ((Integer) obj2).intValue();
    int value = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
    ScrollToTopKt.ScrollToTopEffect($action, $callback, (Composer) obj, value);
    return Unit.INSTANCE;
  }
}
