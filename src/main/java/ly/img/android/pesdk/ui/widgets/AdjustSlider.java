/*
 * Horizontal tick-mark slider that shows its value as centered text and lets the user drag the
 * scale sideways to change it. Touch moves go through updateValue, which clamps the value to the
 * min-max range, refreshes the text and its box, redraws, and pushes the value into the transform
 * settings of the attached tool panel. dispatchDraw paints one tick per whole unit around the
 * value into an offscreen layer, fades it toward both edges and cuts out the text area.
 * onSizeChanged sets the bounds and the fade gradient that drawing relies on.
 */
package ly.img.android.pesdk.ui.widgets;

import app.geometry.MultiRect;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.ui.panels.TransformToolPanel;
import ly.img.android.pesdk.utils.TransformedMotionEvent;

public class AdjustSlider extends AppCompatTextView {
    public final static float tickScale;
    /**
     * Shared by all sliders; each constructor overwrites it with the color read from its own
     * theme.
     */
    public static int accentColor;
    public final Paint tickPaint;
    public final Paint clearPaint;
    public final Paint fadePaint;

    static {
        accentColor = 0x99FFFFFF;
        // One value unit spans 10 times density pixels on screen.
        tickScale = 5f * 2;
    }

    public final RectF bounds = new RectF();
    public float density = 1;
    public ValueChangeListener changeListener;
    public float value;
    public final RectF textBounds;
    public float max;
    public float min;
    /**
     * Value at the last checkpoint touch event; later moves are measured from it.
     */
    public float dragStartValue;

    public AdjustSlider(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        value = 0;
        textBounds = new RectF();
        // setMin and setMax only store a bound; the current value is clamped against it on the
        // next updateValue.
        max = 360;
        min = -360;
        dragStartValue = 0;

        // Reads one color attribute from the theme, falling back to white, and uses it as the tick
        // color.
        TypedArray ta = context.obtainStyledAttributes(
                0,
                new int[]{2130969508}
        );
        accentColor = ta.getColor(0, Color.WHITE);
        ta.recycle();

        tickPaint = new Paint();
        tickPaint.setStyle(Paint.Style.FILL);
        tickPaint.setColor(accentColor);
        tickPaint.setStrokeWidth(2);

        clearPaint = new Paint();
        clearPaint.setColor(Color.TRANSPARENT);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        fadePaint = new Paint();
        fadePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        density = getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER);
        updateText();
    }

    public final void updateValue(float newValue) {
        // Clamps into [min, max]: with the default range, 400 becomes 360 and -500 becomes -360.
        value = Math.max(Math.min(newValue, max), min);
        updateText();
        invalidate();
        if (changeListener != null) {
            // The listener is the transform tool panel, which forwards the value to its transform settings
            TransformSettings transformSettings = ((TransformToolPanel) changeListener).transformSettings;
            // The value is sent negated when the image is flipped, so the slider direction stays the same
            // for the user.
            if (transformSettings.isHorizontalFlipped()) {
                transformSettings.updateOrientationOffset(-value);
            } else {
                transformSettings.updateOrientationOffset(value);
            }
        }
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // Ticks go into a separate layer so the DST_IN passes below only alter the ticks, not what
        // is already on the canvas.
        canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);
        final float centerY = bounds.centerY();
        float width = bounds.width();

        float v = value;

        float spread = 2 * density;
        MultiRect tempRect = MultiRect.obtainWith(0, 0, spread, spread);

        // Pixels per unit and how many units fit in half the width: at density 2 and width 400 px,
        // tickSpace is 20 and halfRealWidth is 10.
        float tickSpace = (tickScale * density);
        float halfRealWidth = (width / tickSpace) / 2.0f;

        // Value at the left edge; with those numbers and value 3.5 it is -6.5, so 3.5 lands at the
        // center, (3.5 + 6.5) * 20 = 200 px.
        float x = v - halfRealWidth;

        // Whole values that may be visible: for value 3.5, from -7 up to but excluding 14.
        int first = (int) Math.floor(v - halfRealWidth);
        int last = (int) (Math.ceil(v + halfRealWidth));

        for (int i = first; i < last; i++) {
            float fi = i;
            if (fi < min || fi > max) {
                continue;
            }

            // Screen x of the tick for value i; value 0 lands at (0 + 6.5) * 20 = 130 px.
            float left = (fi - x) * tickSpace;
            Paint paint = tickPaint;
            // The zero tick is 6 density units tall against 2 for the others; every tick is 2
            // density units wide.
            if (i == 0) {
                float yOffset = 3f * density;
                MultiRect retBigger = MultiRect.obtainWith(left, centerY - yOffset, left + spread, centerY + yOffset);
                canvas.drawRect(retBigger, paint);
                retBigger.recycle();
            } else {
                float yOffset = 1f * density;
                tempRect.offsetTo(left, centerY - yOffset);
                canvas.drawRect(tempRect, paint);
            }
        }


        tempRect.recycle();

        // DST_IN with the gradient keeps tick pixels only in proportion to the gradient's alpha,
        // so ticks fade out toward both edges.
        canvas.drawRect(bounds, fadePaint);
        // A transparent DST_IN rectangle erases the ticks inside the text box so they never cross
        // the number.
        canvas.drawRect(textBounds, clearPaint);
        canvas.restore();

        super.dispatchDraw(canvas);
    }

    public final void updateText() {
        // The value is truncated toward zero to tenths: 12.37 becomes 123 and shows as 12.3, and
        // -0.05 becomes 0 and shows as 0.0.
        final int roundedValue = Math.round((int) (value * 10));
        String text = ((roundedValue % 10 == 0) ? "" : "") + roundedValue / 10.0f + "";
        setText(text);

        // The text box is rebuilt from the new text's width and font height, centered in the
        // current bounds; before the first size change those bounds are empty, so it centers on
        // 0,0.
        final float textWidth = getPaint().measureText(text);
        Paint.FontMetrics fm = getPaint().getFontMetrics();
        final float textHeight = fm.bottom - fm.top;

        textBounds.set(
                bounds.centerX() - textWidth / 2,
                bounds.centerY() - textHeight / 2,
                bounds.centerX() + textWidth / 2,
                bounds.centerY() + textHeight / 2
        );
    }

    public float getMax() {
        return max;
    }

    public float getMin() {
        return min;
    }

    public float getValue() {
        return value;
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldwidth, int oldheight) {
        super.onSizeChanged(width, height, oldwidth, oldheight);
        bounds.set(0, 0, width, height);
        // Moves the existing text box to the new center without measuring the text again.
        textBounds.offset(bounds.centerX() - textBounds.centerX(), bounds.centerY() - textBounds.centerY());

        // Horizontal alpha ramp, transparent at both edges and opaque at the middle, used by the
        // fade pass.
        LinearGradient fader = new LinearGradient(0, 0, width, 0, new int[]{0x00000000, 0xFF000000, 0x00000000}, new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
        fadePaint.setShader(fader);
        invalidate();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The super call's result is ignored; this view consumes every touch.
        super.onTouchEvent(event);
        TransformedMotionEvent touchEvent = TransformedMotionEvent.obtain(event, TransformedMotionEvent.NO_TRANSFORMATION, false);
        if (touchEvent.isCheckpoint) {
            dragStartValue = value;
        } else {
            TransformedMotionEvent.TransformDiff diff = touchEvent.obtainTransformDifference();
            // Dragging right lowers the value so the scale follows the finger: at density 2,
            // dragging 40 px right from a start value of 10 gives 10 - 40 / 20 = 8.
            updateValue(dragStartValue - diff.xDiff / (tickScale * density));
            diff.recycle();
        }
        touchEvent.recycle();
        return true;
    }

    public void setChangeListener(ValueChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setMax(float max) {
        this.max = max;
    }

    public void setMin(float min) {
        this.min = min;
    }

    public void setValue(float v) {
        this.updateValue(v);
    }

    public interface ValueChangeListener {

    }
}
