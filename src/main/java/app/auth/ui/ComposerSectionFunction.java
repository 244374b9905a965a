/*
 * Re-shows the authentication error dialogs from the captured phone-number UI state, with its
 * click and dismiss callbacks and a composable theme slot, when invoked with a Composer; the
 * second argument is ignored.
 */
package app.auth.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposerSectionFunction implements Function2 {
  public final PhoneNumberUiState state;

  public final Function0 onClick;

  public final Function0 onDismiss;

  /**
   * Composable slot handed on to the dialogs rather than called here.
   */
  public final Function2 theme;

  public final int changedFlags;

  /**
   * Sent unchanged as the final argument, while changedFlags is OR-ed with 1 and normalised first.
   */
  public final int dirtyFlags;

  public ComposerSectionFunction(final PhoneNumberUiState phoneNumberUiState, final Function0 function0, final Function0 function02, final Function2 composableLambda, final int n, final int n2) {
    this.state = phoneNumberUiState;
    this.onClick = function0;
    this.onDismiss = function02;
    this.theme = composableLambda;
    this.changedFlags = n;
    this.dirtyFlags = n2;
  }

  @Override
  public final Object invoke(final Object object, final Object object2) {
    final Composer composer = (Composer) object;
    final int n = this.changedFlags | 1;
    final int changed = RecomposeScopeImplKt.updateChangedFlags(n);
    AuthScreens.INSTANCE.showErrorDialogs$fril(this.state, this.onClick, this.onDismiss, this.theme, composer, changed, this.dirtyFlags);
    return Unit.INSTANCE;
  }
}
