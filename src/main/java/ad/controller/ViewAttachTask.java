/*
 * Posted by loadSecondaryView; builds the secondary view's ad, then adds that view to the root
 * layout.
 */
package ad.controller;

public final class ViewAttachTask extends SafeTask {
    public final AdDisplayController owner;

    public ViewAttachTask(AdDisplayController owner) {
        this.owner = owner;
    }

    @Override
    public final void doWork() {
        AdDisplayController owner = this.owner;
        owner.secondaryView.buildAd();
        owner.rootLayout.addView(owner.secondaryView);
    }
}
