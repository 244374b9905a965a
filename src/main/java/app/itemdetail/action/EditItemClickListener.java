/*
 * Dialog click handler that, for any button, reads the current Item from the detail activity's
 * view model, puts it into an Intent for EditItemActivity as the Serializable extra "item", and
 * launches that Intent through the activity's edit-item launcher.
 */
package app.itemdetail.action;

import android.content.DialogInterface;
import android.content.Intent;
import java.io.Serializable;

import jp.co.ixralia.fril.ui.additem.EditItemActivity;
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity;

import model.item.Item;

public final class EditItemClickListener implements DialogInterface.OnClickListener {
  public final ItemDetailActivity activity;
  
  public EditItemClickListener(ItemDetailActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    int i = ItemDetailActivity.REQUEST_NONE;
    ItemDetailActivity itemDetailActivity = this.activity;
    Item item = itemDetailActivity.getViewModel().getItem();
    Intent intent = new Intent(itemDetailActivity, EditItemActivity.class);
    intent.putExtra("item", (Serializable)item);
    itemDetailActivity.getEditItemLauncher().launch(intent);
  }
}
