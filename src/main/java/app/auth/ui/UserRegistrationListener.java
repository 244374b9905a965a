/*
 * Performs one-time injection for the user registration activity once its context becomes
 * available, marking injected true before fetching the generated component.
 */
package app.auth.ui;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import jp.co.ixralia.fril.ui.auth.UserRegistrationActivity;

public final class UserRegistrationListener implements OnContextAvailableListener {
  public final HiltActivityBase activity;

  public UserRegistrationListener(final HiltActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(final Context context) {
    final HiltActivityBase target = this.activity;
    if (!target.injected) {
      target.injected = true;
      final RegistrationEntry registrationEntry = (RegistrationEntry) target.generatedComponent();
      // Requires the activity to be a UserRegistrationActivity; any other type throws
      // ClassCastException.
      final UserRegistrationActivity userRegistrationActivity = (UserRegistrationActivity) target;
      // fails when no component is available
      registrationEntry.getClass();
    }
  }
}
