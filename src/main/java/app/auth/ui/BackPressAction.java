/*
 * Wraps a registration activity as a no-argument callback that runs the activity's back-press
 * handling and returns Unit when invoked.
 */
package app.auth.ui;

import jp.co.ixralia.fril.ui.auth.UserRegistrationActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackPressAction implements Function0 {
  public final UserRegistrationActivity activity;

  public BackPressAction(final UserRegistrationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    this.activity.onBackPressed();
    return Unit.INSTANCE;
  }
}
