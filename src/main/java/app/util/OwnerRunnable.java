package app.util;

/**
 * When run, calls the static ViewUtils.refresh with the ViewUtils instance captured at
 * construction.
 */
public final class OwnerRunnable implements Runnable {
    public final ViewUtils owner;

    public OwnerRunnable(ViewUtils owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ViewUtils.refresh(this.owner);
    }
}
