/*
 * A plain FrameLayout that adds no behavior; ScreenshotOverlay uses it as its dimmed spinner
 * layer.
 */
package app.ads.overlay;

import android.content.Context;
import android.widget.FrameLayout;

public final class DimFrame extends FrameLayout {
    public DimFrame(Context paramContext) {
        super(paramContext);
    }
}
