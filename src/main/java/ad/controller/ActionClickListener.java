/*
 * Click handler for the playback overlay's action control: when the controller holds a secondary
 * view it calls reloadFullscreen, otherwise it asks the session's ad presenter, if any, to release
 * playback; any throwable goes to the crash reporter.
 */
package ad.controller;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    public final PlaybackControlView overlay;

    public ActionClickListener(PlaybackControlView overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void onClick(View view) {
        try {
            AdDisplayController dc = overlay.state;
            boolean canClose = dc.secondaryView != null;
            if (canClose) {
                dc.reloadFullscreen();
            } else {
                CreativeView videoPresenter = dc.adSession.adPresenter;
                if (videoPresenter != null) {
                    videoPresenter.releasePlayback();
                }
            }
        } catch (Throwable th) {
            crash.CrashReporter.report(th);
        }
    }
}
