/*
 * Vertical slider view that turns a touch's y position on a centred track into a fraction from 0
 * to 1 and hands it to the subclass through onPositionChanged, while drawThumb paints a prebuilt
 * bar bitmap at a given fraction. onSizeChanged must run before either does anything useful: it
 * fills bounds and trackRect from the size and padding and rebuilds thumbBitmap, which stays null
 * until then, so drawThumb draws nothing. density turns the dp constants into pixels.
 */
package app.ui.overlay;

import Lh.b_2;
import ly.img.android.pesdk.utils.t0_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public abstract class RangeSliderView extends View {
    public Bitmap thumbBitmap;
    public final Paint paint = new Paint();
    public final RectF bounds;
    public final RectF trackRect;
    public final float density;

    /**
     * Receives the touch position as a fraction of the track height, clamped to 0..1, once for
     * every touch event the view gets.
     */
    public abstract void onPositionChanged(float f);

    public RangeSliderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSliderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, 0);
        paint.setFilterBitmap(true);
        bounds = new RectF();
        trackRect = new RectF();
        density = getResources().getDisplayMetrics().density;
    }

    public final void drawThumb(Canvas c, float pos) {
        if (thumbBitmap != null) {
            // x holds the thumb's top edge and y its left edge; the bitmap is centred vertically
            // at pos of the way down the track. E.g. track top 100, height 400, pos 0.25, bitmap
            // height 28 gives a top of 100 + 100 - 14 = 186.
            float x = trackRect.top + (trackRect.height() * pos) - (thumbBitmap.getHeight() / 2.0f);
            // getWidth() / 2 is integer division, so an odd width rounds the half down.
            float y = trackRect.centerX() - (thumbBitmap.getWidth() / 2);
            c.drawBitmap(thumbBitmap, y, x, paint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float f = (float) w;
        float f2 = (float) h;
        bounds.set((float) getPaddingLeft(), (float) getPaddingTop(), f - ((float) getPaddingRight()), f2 - ((float) getPaddingBottom()));
        // The track is 20 dp wide, centred in bounds and as tall as it: with density 2 and a
        // bounds width of 100 px, the 40 px track is inset (100 - 40) / 2 = 30 px on each side.
        float trackWidth = 20.0f * density;
        trackRect.set(bounds.left + ((bounds.width() - trackWidth) / 2.0f), bounds.top, bounds.right - ((bounds.width() - trackWidth) / 2.0f), bounds.bottom);
        float shadowMargin = 3.0f * density;
        float shadowOffsetY = 2.0f * density;
        // The bitmap is as wide as bounds plus the blur radius on each side, and tall enough for a
        // 4 dp bar plus blur and downward offset above and below; at density 2 that is 8 + (6 + 4)
        // * 2 = 28 px.
        float trackWidth2 = bounds.width() + (2.0f * shadowMargin);
        float trackHeight = (4.0f * density) + ((shadowMargin + shadowOffsetY) * 2.0f);
        // The thumb is a white bar with a drop shadow, drawn once into a bitmap
        Paint shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setColor(-1);
        shadowPaint.setShadowLayer(shadowMargin, 0.0f, shadowOffsetY, 2130706432);
        // The bar spans the bounds width, inset by the blur radius, and is vertically centred: at
        // density 2 it runs from y (28 - 8) / 2 = 10 to 18.
        b_2 rect = b_2.G(shadowMargin, (trackHeight - (4.0f * density)) / 2.0f, shadowMargin + bounds.width(), (trackHeight + (4.0f * density)) / 2.0f);
        // Rounded up so the fractional size still fits in whole pixels.
        int ceil = (int) Math.ceil(trackWidth2);
        int ceil2 = (int) Math.ceil(trackHeight);
        this.thumbBitmap = t0_2.a(ceil, ceil2, Bitmap.Config.ARGB_8888);
        // Cleared to transparent so only the bar and its shadow show when the bitmap is drawn.
        thumbBitmap.eraseColor(0);
        new Canvas(thumbBitmap).drawRect(rect, shadowPaint);
        rect.b();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Every action, including down, move and up, is mapped the same way: with track top 100
        // and height 400, y 300 gives 0.5 and y 50 gives -0.125, which is clamped to 0.
        float pos = (event.getY() - trackRect.top) / trackRect.height();
        if (pos < 0.0f) {
            pos = 0.0f;
        } else if (pos > 1.0f) {
            pos = 1.0f;
        }
        onPositionChanged(pos);
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }
}
