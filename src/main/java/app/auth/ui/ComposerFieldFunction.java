/*
 * Re-runs the phone-number input content with the captured UI state, input and event callbacks and
 * modifier whenever it is invoked with a Composer. Both callbacks are passed through untouched;
 * the second argument is unused.
 */
package app.auth.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposerFieldFunction implements Function2 {
  public final PhoneNumberUiState state;

  public final Function1 onInput;

  public final Function1 onEvent;

  public final Modifier modifier;

  public final int changedFlags;

  public ComposerFieldFunction(final PhoneNumberUiState phoneNumberUiState, final Function1 function1, final Function1 function2, final Modifier modifier, final int n) {
    this.state = phoneNumberUiState;
    this.onInput = function1;
    this.onEvent = function2;
    this.modifier = modifier;
    this.changedFlags = n;
  }

  @Override
  public final Object invoke(final Object object, final Object object2) {
    final Composer composer = (Composer) object;
    // Forces bit 0 on, so a captured value of 4 is sent as updateChangedFlags(5).
    final int n = this.changedFlags | 1;
    final int changed = RecomposeScopeImplKt.updateChangedFlags(n);
    PhoneInputScreenKt.Content(this.state, this.onInput, this.onEvent, this.modifier, composer, changed, 0);
    return Unit.INSTANCE;
  }
}
