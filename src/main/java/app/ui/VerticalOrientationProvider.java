package app.ui;

import gestures.ScrollAxis;
import kotlin.jvm.functions.Function0;

/**
 * Always supplies the vertical scroll axis.
 */
public final class VerticalOrientationProvider implements Function0 {
    @Override
    public Object invoke() {
        return ScrollAxis.Vertical;
    }
}
