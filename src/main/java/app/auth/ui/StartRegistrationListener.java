/*
 * Performs one-time injection for a registration activity once its context is available. The
 * injected flag is set before the component is fetched, so later calls do nothing even if this one
 * throws.
 */
package app.auth.ui;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import jp.co.ixralia.fril.ui.auth.StartRegistrationActivity;

public final class StartRegistrationListener implements OnContextAvailableListener {
  public final BaseRegistrationActivity activity;

  public StartRegistrationListener(final BaseRegistrationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(final Context context) {
    final BaseRegistrationActivity target = this.activity;
    if (!target.injected) {
      target.injected = true;
      final ScreenMarker screenMarker = (ScreenMarker) target.generatedComponent();
      // The activity must be a StartRegistrationActivity; any other subclass fails here with
      // ClassCastException.
      final StartRegistrationActivity startRegistrationActivity = (StartRegistrationActivity) target;
      // fails when no component is available
      screenMarker.getClass();
    }
  }
}
