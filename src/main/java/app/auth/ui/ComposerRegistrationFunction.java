/*
 * Re-runs the sign-up route with the captured back and navigate callbacks, modifier, member-info
 * view model and enabled flag each time it is invoked with a Composer; the second argument is
 * ignored.
 */
package app.auth.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import jp.co.ixralia.fril.ui.auth.RakutenMemberInfoViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposerRegistrationFunction implements Function2 {
  public final Function0 onBackClick;

  public final Function1 onNavigate;

  public final Modifier modifier;

  public final RakutenMemberInfoViewModel viewModel;

  /**
   * Passed straight to the route alongside the view model; this class neither reads nor changes
   * it.
   */
  public final boolean enabled;

  public final int changedFlags;

  public ComposerRegistrationFunction(final Function0 function0, final Function1 function1, final Modifier modifier, final RakutenMemberInfoViewModel memberInfoViewModel, final boolean enabled, final int n) {
    this.onBackClick = function0;
    this.onNavigate = function1;
    this.modifier = modifier;
    this.viewModel = memberInfoViewModel;
    this.enabled = enabled;
    this.changedFlags = n;
  }

  @Override
  public final Object invoke(final Object object, final Object object2) {
    final Composer composer = (Composer) object;
    // Sets bit 0 on the stored flags, so 8 becomes 9, then normalises them with
    // updateChangedFlags.
    final int n = this.changedFlags | 1;
    final int changed = RecomposeScopeImplKt.updateChangedFlags(n);
    SignUpScreenKtKt.SignUpRoute(this.onBackClick, this.onNavigate, this.modifier, this.viewModel, this.enabled, composer, changed, 0);
    return Unit.INSTANCE;
  }
}
