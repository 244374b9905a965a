/*
 * Seek bar listener for the playback overlay that records a user drag and reports it on release.
 * During a seekable user drag it sets the overlay's expanded flag, which stops updateProgress from
 * moving the bar, and it stores the last progress. When tracking stops, it clears the flag and
 * passes the progress and whether a drag was recorded to the SeekCallback.
 */
package ad.controller;

import android.view.View;
import android.view.animation.Animation;
import android.widget.SeekBar;

import ad.layout.ProgressConfig;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ProgressConfig config;
    public final PlaybackControlView overlay;
    public int lastProgress;
    public final AdContainerView.SeekCallback listener;

    public SeekBarListener(PlaybackControlView view, ProgressConfig config, AdContainerView.SeekCallback listener) {
        this.overlay = view;
        this.config = config;
        this.listener = listener;
    }

    @Override
    public final void onProgressChanged(SeekBar view, int progress, boolean fromUser) {
        try {
            // Changes not made by the user, and every change when the config is not seekable,
            // leave expanded and lastProgress untouched.
            if (this.config.seekable && fromUser) {
                this.overlay.expanded = true;
                this.lastProgress = progress;
            }
        } catch (Throwable th) {
            crash.CrashReporter.report(th);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar view) {
        View overlay = this.overlay;
        try {
            // Any running overlay animation is cancelled, with its listener detached first so
            // cancel does not notify it.
            Animation animation = overlay.getAnimation();
            if (animation != null) {
                animation.setAnimationListener(null);
                animation.cancel();
            }
            overlay.clearAnimation();
        } catch (Throwable th) {
            crash.CrashReporter.report(th);
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar view) {
        try {
            // When no seekable drag was recorded, the bar's current value is passed with fromUser
            // false, so onSeek only shows the overlay again.
            int progress = this.overlay.expanded ? this.lastProgress : view.getProgress();
            boolean expanioned = this.overlay.expanded;
            this.overlay.expanded = false;
            this.listener.onSeek(view, progress, expanioned);
        } catch (Throwable th) {
            crash.CrashReporter.report(th);
        }
    }
}
