/*
 * Declares accessors for a detection's text, format, corner points, bounds and rotation.
 */
package app.vision;

import android.graphics.Point;
import android.graphics.Rect;

public interface DetectionResult {
    String getText();
    int getFormat();
    Point[] getCornerPoints();
    Rect getBounds();
    int getRotation();
}
