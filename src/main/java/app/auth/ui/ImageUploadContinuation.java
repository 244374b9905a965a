/*
 * Re-runs the sign-up gender dropdown with the captured gender, selection callback and modifier
 * each time it is invoked with a Composer; the second argument is ignored.
 */
package app.auth.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.auth2.Gender;

public final class ImageUploadContinuation implements Function2 {
  public final Gender gender;

  /**
   * Handed to the dropdown untouched; this class never calls it.
   */
  public final Function1 onGenderSelected;

  public final Modifier modifier;

  public final int changedFlags;

  public ImageUploadContinuation(final Gender gender, final Function1 function1, final Modifier modifier, final int n) {
    this.gender = gender;
    this.onGenderSelected = function1;
    this.modifier = modifier;
    this.changedFlags = n;
  }

  @Override
  public final Object invoke(final Object object, final Object object2) {
    final Composer composer = (Composer) object;
    // Bit 0 is set first, so flags 16 become 17 before updateChangedFlags.
    final int n = this.changedFlags | 1;
    final int changed = RecomposeScopeImplKt.updateChangedFlags(n);
    SignUpScreenKtKt.GenderDropdown(this.gender, this.onGenderSelected, this.modifier, composer, changed, 0);
    return Unit.INSTANCE;
  }
}
