/*
 * Re-runs the verification screen with the captured UI state, event callback, nested content
 * lambda and modifier when invoked with a Composer, ignoring the second argument.
 */
package app.auth.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposerNavFunction implements Function2 {
  public final PhoneNumberUiState state;

  public final Function1 onEvent;

  /**
   * Composable slot forwarded to the verification screen untouched; this class never invokes it
   * itself.
   */
  public final Function2 content;

  public final Modifier modifier;

  public final int changedFlags;

  public ComposerNavFunction(final PhoneNumberUiState phoneNumberUiState, final Function1 function1, final Function2 function2, final Modifier modifier, final int n) {
    this.state = phoneNumberUiState;
    this.onEvent = function1;
    this.content = function2;
    this.modifier = modifier;
    this.changedFlags = n;
  }

  @Override
  public final Object invoke(final Object object, final Object object2) {
    final Composer composer = (Composer) object;
    // Bit 0 is always set, so 2 becomes 3 before normalisation.
    final int n = this.changedFlags | 1;
    final int changed = RecomposeScopeImplKt.updateChangedFlags(n);
    VerificationScreenKt.VerificationScreen(this.state, this.onEvent, this.content, this.modifier, composer, changed, 0);
    return Unit.INSTANCE;
  }
}
