/*
 * Re-runs the sign-up header illustration with the captured modifier when invoked with a Composer
 * as its first argument; the second argument is ignored.
 */
package app.auth.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposerContentFunction implements Function2 {
  public final Modifier modifier;

  public final int flags;

  public ComposerContentFunction(final Modifier modifier, final int n) {
    this.modifier = modifier;
    this.flags = n;
  }

  @Override
  public final Object invoke(final Object object, final Object object2) {
    final Composer composer = (Composer) object;
    // Sets bit 0 of the captured flags before normalising them, so flags 6 becomes 7 ahead of
    // updateChangedFlags.
    final int n = this.flags | 1;
    final int changed = RecomposeScopeImplKt.updateChangedFlags(n);
    SignUpScreenKtKt.HeaderIllustration(this.modifier, composer, changed, 0);
    return Unit.INSTANCE;
  }
}
