/*
 * Finishes a swipe dismissal. When the height collapse started by
 * SwipeDismissTouchListener.collapseAnimation ends, the view's alpha, translation and original
 * height are restored. destroy on the owning display controller is then posted to the main
 * handler, and any failure is reported rather than thrown.
 */
package ad.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import crash.CrashReporter;

public final class SwipeEndAnimatorListener extends AnimatorListenerAdapter {
    public final SwipeDismissTouchListener swipeTouch;
    public final ViewGroup.LayoutParams params;
    public final int height;

    public SwipeEndAnimatorListener(SwipeDismissTouchListener swipeTouch,
                             ViewGroup.LayoutParams params,
                             int height) {
        this.swipeTouch = swipeTouch;
        this.params = params;
        this.height = height;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        try {
            SwipeDismissTouchListener listener = swipeTouch;
            View view1 = listener.view;
            View view2 = listener.view;

            view1.setAlpha(1.0F);  // Reset view properties
            view2.setTranslationX(0.0F);
            view2.setTranslationY(0.0F);

            ViewGroup.LayoutParams params = this.params;
            // The collapse drove the height down to 1 px; the height captured before it started is
            // put back.
            params.height = this.height;
            view2.setLayoutParams(params);

            // destroy is posted rather than called inline, so it runs after this animation
            // callback returns.
            swipeTouch.handler.post(new SafeTask() {
                @Override
                public void doWork() {
                    ((AdDisplayController.AdCallback)
                            swipeTouch.dismissListener).displayController.destroy();
                }
            });
        } catch (Throwable error) {
            CrashReporter.report(error);
        }
    }
}
