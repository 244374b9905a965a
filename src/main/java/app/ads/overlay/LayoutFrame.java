/*
 * FrameLayout whose one-argument addView uses the public params field as it is at call time, so
 * callers set params before adding a view this way.
 */
package app.ads.overlay;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class LayoutFrame extends FrameLayout {
    public FrameLayout.LayoutParams params;
    public LayoutFrame(Context paramContext) { super(paramContext); }
    @Override
    public final void addView(View paramView) { addView(paramView, params); }
}
