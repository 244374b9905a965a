/*
 * On a dialog button press, shows a message on the owning ListingEditFragment with the stored
 * title and a fixed string resource.
 */
package app.imagepicker;

import android.content.DialogInterface;

import app.messaging.UiString;

public final class ShowMessageClickListener implements DialogInterface.OnClickListener {
    public final ListingEditFragment owner;
    public final String title;
    public ShowMessageClickListener(ListingEditFragment owner, String title) {
        this.owner = owner;
        this.title = title;
    }

    @Override
    public final void onClick(DialogInterface dialogI, int i) {
        // A new UiString.Resource is built on each click.
        UiString.Resource message = new UiString.Resource(2131951789);
        owner.showMessage(title, message);
    }
}
