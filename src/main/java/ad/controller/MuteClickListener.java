/*
 * Click handler that flips the session's focus flag by passing the negation of isFocused to
 * setFocusEnabled, so each tap toggles it. Throwables are sent to the crash reporter. The visible
 * mute button is swapped later by updateMuteButton.
 */
package ad.controller;

import android.view.View;

public final class MuteClickListener implements View.OnClickListener {

    public final PlaybackControlView overlay;

    public MuteClickListener(PlaybackControlView overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void onClick(View view) {
        try {
            AdDisplayController state = this.overlay.state;
            // invert mute flag
            boolean mute = !state.adSession.isFocused();
            state.adSession.setFocusEnabled(mute);
        } catch (Throwable th) {
            crash.CrashReporter.report(th);
        }
    }
}
