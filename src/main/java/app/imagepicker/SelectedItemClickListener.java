/*
 * On click, reads the link of the warning at the dialog's current position and passes it to the
 * dialog's listener.
 */
package app.imagepicker;

import android.view.View;

import app.itemdetail.Warnings;

public final class SelectedItemClickListener implements View.OnClickListener {

    public final WarningDialogFragment owner;

    public SelectedItemClickListener(WarningDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        WarningDialogFragment fragment = owner;
        String link = ((Warnings.Item) fragment.getWarnings().get(fragment.currentPosition)).link;
        // Nothing happens when the item has no link or the dialog has no listener set.
        if (link != null) {
            WarningDialogFragment.Listener listener = fragment.listener;
            if (listener != null) {
                listener.onLinkClicked(link);
            }
        }
    }
}
