/*
 * Re-runs ScrollToTopKt.ProvideScrollToTop with the captured dispatcher, content function and
 * flags whenever invoked with a Composer, then returns Unit.
 */
package app.ui2;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeActionWrapper implements Function2 {
  /**
   * Holds the ScrollToTopDispatcher, which is passed first. $state holds the Function2 that is
   * passed second.
   */
  public final ScrollToTopDispatcher $content;
  public final Function2 $state;
  public final int $$changed;

  public RecomposeActionWrapper(ScrollToTopDispatcher scrollToTopDispatcher, Function2 composableLambda, int i) {
    this.$content = scrollToTopDispatcher;
    this.$state = composableLambda;
    this.$$changed = i;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    ((Integer) obj2).intValue();
    int value = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
    ScrollToTopKt.ProvideScrollToTop($content, $state, (Composer) obj, value);
    return Unit.INSTANCE;
  }
}
