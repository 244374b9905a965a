/*
 * Redraws the step indicator for the captured registration step and modifier when invoked with a
 * Composer, ignoring the second argument.
 */
package app.auth.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposerScreenFunction implements Function2 {
  public final RegistrationStep draft;

  public final Modifier modifier;

  public final int changedFlags;

  public ComposerScreenFunction(final RegistrationStep draft, final Modifier modifier, final int n) {
    this.draft = draft;
    this.modifier = modifier;
    this.changedFlags = n;
  }

  @Override
  public final Object invoke(final Object object, final Object object2) {
    final Composer composer = (Composer) object;
    // Bit 0 is forced on, so stored flags of 0 reach updateChangedFlags as 1 before drawSteps gets
    // the result.
    final int n = this.changedFlags | 1;
    final int changed = RecomposeScopeImplKt.updateChangedFlags(n);
    StepIndicator.INSTANCE.drawSteps(this.draft, this.modifier, composer, changed);
    return Unit.INSTANCE;
  }
}
