/*
 * Handles the item detail "more" button. Ordered items go straight to the activity's edit handler,
 * and any other item gets a two-entry dialog whose choice is handled by ItemDetailDialogListener.
 */
package app.itemdetail.action;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.listing4.TransactionStatus;

import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity;

import model.item.Item;

public final class ItemDetailMoreClickListener implements View.OnClickListener {
    public final ItemDetailActivity activity;
    /**
     * Captured when the listener is built, so its sold-out state is the one it had then, not a
     * fresh read.
     */
    public final Item item;

    public ItemDetailMoreClickListener(ItemDetailActivity activity, Item item) {
        this.item = item;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TransactionStatus transactionStatus = this.item.getSoldOutState();
        ItemDetailActivity activity = this.activity;
        // A null status, or one that is not ordered, falls through to the dialog.
        if (transactionStatus != null && transactionStatus.isOrdered()) {
            activity.onEditClicked();
            return;
        }
        // Both labels come from string resources, and their order sets the index the dialog
        // listener receives: 0 for the first, 1 for the second.
        CharSequence[] charSequences = {activity.getString(2131951974), activity.getString(2131951920)};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        ItemDetailDialogListener itemDetailDialogListener = new ItemDetailDialogListener(activity);
        // The item list and click listener go into the builder's params (the library keeps them
        // private: setItems writes the same two).
        builder.setItems(charSequences, itemDetailDialogListener);
        builder.show();
    }
}
