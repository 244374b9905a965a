/*
 * Contract the generated component is cast to; the context listener calls injectItemDetail once
 * per activity instance.
 */
package app.itemdetail.action;

import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity;

public interface ItemDetailInjector {
  void injectItemDetail(ItemDetailActivity activity);
}
