/*
 * Starts a prepared animation on a view when run; fadeOut posts one with a delay, using the view
 * as the handler token so it can be cancelled.
 */
package ad.controller;

import android.view.View;
import android.view.animation.AlphaAnimation;

public final class StartAnimationTask extends SafeTask {
    public final View view;
    public final AlphaAnimation animation;

    @Override
    public final void doWork() throws Exception {
        this.view.startAnimation(this.animation);
    }

    public StartAnimationTask(View view, AlphaAnimation animation) {
        this.view = view;
        this.animation = animation;
    }
}
