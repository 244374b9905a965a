/*
 * Animator listener that hides a brush tool panel's container once an animation ends, so the
 * container stays visible while the animation plays.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class BrushPanelHideListener extends AnimatorListenerAdapter {
    public final BrushToolPanel panel;

    public BrushPanelHideListener(final BrushToolPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        // GONE, unlike INVISIBLE, also gives up the container's layout space.
        panel.container.setVisibility(View.GONE);
    }
}
