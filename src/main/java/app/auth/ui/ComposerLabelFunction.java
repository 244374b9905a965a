package app.auth.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs the nickname field with the captured text, error, value-change and focus-change
 * callbacks and modifier each time it is invoked with a Composer; the second argument is ignored.
 */
public final class ComposerLabelFunction implements Function2 {
  public final String nickname;

  public final NickNameError error;

  public final Function1 onValueChange;

  public final Function1 onFocusChange;

  public final Modifier modifier;

  public final int changedFlags;

  /**
   * Forwarded as-is after the composer, unlike changedFlags, which gains bit 0 and passes through
   * updateChangedFlags first.
   */
  public final int dirtyFlags;

  public ComposerLabelFunction(final String nickname, final NickNameError error, final Function1 function1, final Function1 function2, final Modifier modifier, final int n, final int n2) {
    this.nickname = nickname;
    this.error = error;
    this.onValueChange = function1;
    this.onFocusChange = function2;
    this.modifier = modifier;
    this.changedFlags = n;
    this.dirtyFlags = n2;
  }

  @Override
  public final Object invoke(final Object object, final Object object2) {
    final Composer composer = (Composer) object;
    // For example, changedFlags 0 becomes 1 here.
    final int n = this.changedFlags | 1;
    final int changed = RecomposeScopeImplKt.updateChangedFlags(n);
    SignUpScreenKtKt.NicknameField(this.nickname, this.error, this.onValueChange, this.onFocusChange, this.modifier, composer, changed, this.dirtyFlags);
    return Unit.INSTANCE;
  }
}
