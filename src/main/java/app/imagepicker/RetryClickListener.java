/*
 * A dialog button listener that, whichever button is pressed, calls the static
 * ListingEditFragment.onRetryClicked with the fragment given at construction.
 */
package app.imagepicker;

import android.content.DialogInterface;

public final class RetryClickListener implements DialogInterface.OnClickListener {
    public final ListingEditFragment owner;

    public RetryClickListener(ListingEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ListingEditFragment.onRetryClicked(owner);
    }
}
