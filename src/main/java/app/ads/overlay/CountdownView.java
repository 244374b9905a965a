/*
 * Shows a countdown: a RingView fills the frame and a centered single-line label sits on top of
 * it. Each onDimensionsChanged call takes a progress and a total, writes the remaining amount
 * divided by 1000 into the label, stores the same pair in the ring and redraws both views. The
 * label's pixel text size follows the view height, scaled down for large durations, and
 * onSizeChanged sets it again.
 */
package app.ads.overlay;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Locale;

import ad.controller.MessageReporter;
import ad.controller.ViewUtils;
import ad.core.DimensionListener;
import ad.model.CustomContent;
import crash.CrashReporter;

public final class CountdownView extends FrameLayout implements DimensionListener {
    public final TextView label;
    public final RingView ring;
    public final MessageReporter host;
    public final float textScale;
    public CountdownView(Context paramContext, CustomContent paramRewardCountdown, int duration, MessageReporter paramMessageReporter) {
        super(paramContext);
        this.host = paramMessageReporter;
        this.ring = new RingView(paramContext, paramRewardCountdown, paramMessageReporter);
        addView(this.ring, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.label = new TextView(paramContext);
        FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // getHeight() is still 0 in the constructor, so the text size is 0 until onSizeChanged
        // applies the real height.
        this.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, getHeight() * 0.8F);
        this.label.setTextColor(ViewUtils.parseColor(paramRewardCountdown.textColor));
        this.label.setSingleLine();
        addView(this.label, localLayoutParams);
        // Longer numbers get a smaller text size relative to the view height
        if (duration >= 100000) {
            // For example, a duration of 120000 gets 0.5, 20000 gets 0.65 and 45000 falls through
            // to 0.65, while 9000 gets 0.8.
            this.textScale = 0.5F;
        } else {
            if (duration >= 10000) {
                this.textScale = 0.65F;
            } else {
                this.textScale = 0.8F;
            }
        }
    }

    @Override
    public final void onDimensionsChanged(int progress, int total) {
        TextView localLabel = this.label;
        Locale localLocale = Locale.ENGLISH;
        // Integer division truncates: with total 30000 and progress 12500 the label shows 17.
        localLabel.setText((total - progress) / 1000 + "");
        RingView localRing = this.ring;
        // Writes the ring's fields directly rather than calling its onDimensionsChanged; the
        // effect is the same, since the ring is invalidated just after.
        localRing.progress = progress;
        localRing.total = total;
        localRing.invalidate();
        invalidate();
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        try {
            // Text size is in raw pixels, so the label scales with the view's actual
            // height.
            this.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, getHeight() * this.textScale);
        } catch (Throwable throwable) {
            this.host.getClass();
            CrashReporter.report(throwable);
        }
    }
}
