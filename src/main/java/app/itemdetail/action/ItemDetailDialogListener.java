/*
 * Handles a two-entry item menu: choice 0 calls onEditClicked, choice 1 shows a confirmation
 * dialog whose positive button goes to ConfirmDeleteClickListener, and any other value does
 * nothing.
 */
package app.itemdetail.action;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity;

public final class ItemDetailDialogListener implements DialogInterface.OnClickListener {
  public final ItemDetailActivity activity;
  
  public ItemDetailDialogListener(ItemDetailActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    int i = ItemDetailActivity.REQUEST_NONE;
    ItemDetailActivity itemDetailActivity = this.activity;
    if (which != 0) {
      if (which == 1) {
        AlertDialog.Builder builder = new AlertDialog.Builder(itemDetailActivity);
        // Message and button labels are Android resource ids; the negative button's null listener
        // means it only dismisses the dialog.
        builder.setMessage(2131951921);
        builder.setNegativeButton(2131951798, null);
        builder.setPositiveButton(2131952690, new ConfirmDeleteClickListener(itemDetailActivity));
        builder.show();
      } 
    } else {
      itemDetailActivity.onEditClicked();
    } 
  }
}
