/*
 * Paints the whole canvas transparent with the caller's BlendMode; for example, CLEAR wipes
 * existing pixels.
 */
package app.util2;

import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Color;

/**
 * 用给定的混合模式把画布填充为透明色。
 * */
public final class CanvasColorFiller {

    public static void fillColor(Canvas canvas, BlendMode blendMode) {
        canvas.drawColor(Color.TRANSPARENT, blendMode);
    }
}
