/*
 * Contract the generated component is cast to; the listener invokes it once per activity.
 */
package app.itemdetail.action;

import jp.co.ixralia.fril.ui.itemdetail.SelectStockItemActivity;

public interface SelectStockItemInjector {
  void injectSelectStockItem(SelectStockItemActivity activity);
}
