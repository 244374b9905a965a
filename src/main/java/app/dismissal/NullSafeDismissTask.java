/*
 * Runnable that reports false to the captured listener's onToggle when run, and does nothing at
 * all when it was built with a null listener.
 */
package app.dismissal;

import app.callback.OnToggleListener;

public final class NullSafeDismissTask implements Runnable {
    public final OnToggleListener target;

    public NullSafeDismissTask(OnToggleListener target) {
        this.target = target;
    }

    @Override
    public final void run() {
        if (target != null) {
            target.onToggle(false);
        }
    }
}
