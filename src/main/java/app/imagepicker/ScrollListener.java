/*
 * Forwards every scroll change of the observed view tree to the owning WarningDialogFragment's
 * onContentScrolled.
 */
package app.imagepicker;

import android.view.ViewTreeObserver;

public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final WarningDialogFragment owner;
    public ScrollListener(WarningDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrollChanged() {
        owner.onContentScrolled();
    }
}
