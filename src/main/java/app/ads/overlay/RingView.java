/*
 * Draws a circular countdown inside a rectangle inset 5 px from each edge. The layers are a filled
 * disc in the track color, an arc in the progress color for the remaining share, and a 5 px arc in
 * the stroke color for the elapsed share. progress and total come from onDimensionsChanged or are
 * written directly by CountdownView, and every draw recomputes the angles from them.
 */
package app.ads.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import ad.controller.MessageReporter;
import ad.controller.ViewUtils;
import ad.core.DimensionListener;
import ad.model.CustomContent;
import crash.CrashReporter;

public final class RingView extends View implements DimensionListener {
    public RectF bounds;
    /**
     * Both start at 1, so onDraw does not divide by zero before the first update; total must stay
     * nonzero after that.
     */
    public int progress = 1;
    public int total = 1;
    public final Paint progressPaint;
    public final Paint strokePaint;
    public final Paint trackPaint;
    public final MessageReporter owner;
    public RingView(Context paramContext, CustomContent paramRewardCountdown, MessageReporter paramMessageReporter) {
        super(paramContext);
        this.owner = paramMessageReporter;
        this.progressPaint = new Paint();
        this.progressPaint.setColor(ViewUtils.parseColor(paramRewardCountdown.progressColor));
        this.progressPaint.setStyle(Paint.Style.STROKE);
        this.strokePaint = new Paint();
        this.strokePaint.setColor(ViewUtils.parseColor(paramRewardCountdown.strokeColor));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        // Only this paint gets a 5 px width; progressPaint keeps Paint's default width of 0, which
        // draws as a one-pixel hairline.
        this.strokePaint.setStrokeWidth(5.0F);
        this.trackPaint = new Paint();
        this.trackPaint.setColor(ViewUtils.parseColor(paramRewardCountdown.trackColor));
        // Width and height are 0 here, so the rectangle is inverted until onSizeChanged replaces
        // it with the real size.
        this.bounds = new RectF(5.0F, 5.0F, getWidth() - 5.0F, getHeight() - 5.0F);
    }

    @Override
    public final void onDimensionsChanged(int progress, int total) {
        this.progress = progress;
        this.total = total;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas paramCanvas) {
        super.onDraw(paramCanvas);
        // trackPaint keeps Paint's default FILL style, so this is a solid disc behind both arcs.
        paramCanvas.drawOval(this.bounds, this.trackPaint);
        // The remaining arc starts at the top (270°) and sweeps counterclockwise; with progress 1
        // and total 4, the elapsed share is 90°, so the sweep is -270°.
        paramCanvas.drawArc(this.bounds, 270.0F, -(360 - this.progress * 360 / this.total), false, this.progressPaint);
        // The elapsed arc starts at the same top point (-90° equals 270°) and sweeps 90° clockwise
        // in that example, so the two arcs together cover the circle.
        paramCanvas.drawArc(this.bounds, -90.0F, this.progress * 360 / this.total, false, this.strokePaint);
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        try {
            this.bounds = new RectF(5.0F, 5.0F, width - 5.0F, height - 5.0F);
            invalidate();
        } catch (Throwable throwable) {
            this.owner.getClass();
            CrashReporter.report(throwable);
        }
    }
}
