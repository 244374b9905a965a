/*
 * Callback that first records an ItemDetailOrder tracking event for the captured item and then
 * opens that item by id, so the event is always sent before navigation; the status argument is not
 * stored.
 */
package app.itemdetail.action;

import analytics.KarteTracker;

import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.listing4.TransactionStatus;

import model.item.Item;

public final class ItemDetailSaveAction implements Function0 {
  public final ItemDetailActivity activity;
  
  public final Item item;
  
  public ItemDetailSaveAction(ItemDetailActivity activity, Item item, TransactionStatus status) {
    this.activity = activity;
    this.item = item;
  }
  
  @Override
  public final Object invoke() {
    int i = ItemDetailActivity.REQUEST_NONE;
    ItemDetailActivity itemDetailActivity = this.activity;
    // Reads the tracker field directly, so it must have been set, as
    // ItemDetailSetters.setKarteTracker does, before this runs, or this line throws
    // NullPointerException.
    itemDetailActivity.karteTracker.trackTrackingEvent(new KarteTracker.TrackingEvent.ItemDetailOrder(this.item));
    long itemId = this.item.getItemId();
    itemDetailActivity.openItem(itemId);
    return Unit.INSTANCE;
  }
}
