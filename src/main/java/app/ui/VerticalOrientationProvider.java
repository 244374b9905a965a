/*
 * Returns Orientation.Vertical, the same enum instance, on every call.
 */
package app.ui;

import androidx.compose.foundation.gestures.Orientation;
import kotlin.jvm.functions.Function0;

public final class VerticalOrientationProvider implements Function0 {
    @Override
    public Object invoke() {
        return Orientation.Vertical;
    }
}
