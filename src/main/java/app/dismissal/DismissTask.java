/*
 * Runnable that, each time it runs, reports false to the onToggle method of the listener captured
 * at construction.
 */
package app.dismissal;

import app.callback.OnToggleListener;

public final class DismissTask implements Runnable {
    public final OnToggleListener target;

    public DismissTask(OnToggleListener on_toggle_listener) {
        this.target = on_toggle_listener;
    }

    @Override
    public final void run() {
        this.target.onToggle(false);
    }
}
