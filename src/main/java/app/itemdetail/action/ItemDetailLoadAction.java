/*
 * Callback that opens the captured item by id through ItemDetailActivity.openItem and returns
 * Unit; the TransactionStatus argument is not stored.
 */
package app.itemdetail.action;

import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.listing4.TransactionStatus;

import model.item.Item;

public final class ItemDetailLoadAction implements Function0 {
  public final ItemDetailActivity activity;
  
  public final Item item;
  
  public ItemDetailLoadAction(ItemDetailActivity activity, Item item, TransactionStatus status) {
    this.activity = activity;
    this.item = item;
  }
  
  @Override
  public final Object invoke() {
    int i = ItemDetailActivity.REQUEST_NONE;
    // getItemId is read at invocation, not at construction.
    this.activity.openItem(this.item.getItemId());
    return Unit.INSTANCE;
  }
}
