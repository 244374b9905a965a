/*
 * Callback that calls the static ItemDetailActivity.selectTag with its activity and the
 * TrendingTag singleton and returns Unit, so every invocation selects that same tag.
 */
package app.itemdetail.action;

import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity;

import app.itemdetail2.Tag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemDetailRefreshAction implements Function0 {
  public final ItemDetailActivity activity;
  
  public ItemDetailRefreshAction(ItemDetailActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final Object invoke() {
    ItemDetailActivity.selectTag(this.activity, Tag.TrendingTag.INSTANCE);
    return Unit.INSTANCE;
  }
}
