/*
 * Removes the faded view from its parent once its animation ends. The removal is posted through
 * the given handler inside a SafeTask rather than done in the callback, so it runs after the
 * animation callback returns. Start and repeat events are ignored.
 */
package ad.controller;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

public final class HideAfterFadeListener implements Animation.AnimationListener {
    public final Handler handler;
    public final View view;


    @Override
    public final void onAnimationEnd(Animation animation) {
        this.handler.post(new SafeTask() {
            @Override
            public final void doWork() {
                ViewUtils.removeFromParent(HideAfterFadeListener.this.view);
            }
        });
    }

    @Override
    public final void onAnimationRepeat(Animation anim) { }

    @Override
    public final void onAnimationStart(Animation animation) { }

    public HideAfterFadeListener(Handler handler, View view) {
        this.handler = handler;
        this.view = view;
    }
}
