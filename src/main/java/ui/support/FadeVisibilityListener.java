package ui.support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class FadeVisibilityListener extends AnimatorListenerAdapter {
    public final View[] views;

    public FadeVisibilityListener(View... views) {
        this.views = views;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        View[] views = this.views;
        int length = views.length;
        int i = 0;
        while (i < length) {
            View view = views[i];
            i++;
            // Only views faded almost to zero alpha become INVISIBLE. They keep their layout
            // space, and views still showing stay visible.
            if (view.getAlpha() < 0.01f) {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        for (View view : this.views) {
            // Every view is made VISIBLE at the start so the fade can be seen.
            view.setVisibility(View.VISIBLE);
        }
    }
}
