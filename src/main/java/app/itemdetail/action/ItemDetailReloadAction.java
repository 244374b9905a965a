/*
 * No-argument callback that delegates to the activity's reload method and returns Unit, letting
 * Kotlin code pass reload as a plain lambda.
 */
package app.itemdetail.action;

import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemDetailReloadAction implements Function0 {
  public final ItemDetailActivity activity;
  
  public ItemDetailReloadAction(ItemDetailActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final Object invoke() {
    int i = ItemDetailActivity.REQUEST_NONE;
    this.activity.reload();
    return Unit.INSTANCE;
  }
}
