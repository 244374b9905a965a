/*
 * Injects the stock-item selection activity the first time its context is available: it sets the
 * injected flag, casts the generated component to SelectStockItemInjector and injects the activity
 * as SelectStockItemActivity.
 */
package app.itemdetail.action;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import jp.co.ixralia.fril.ui.itemdetail.SelectStockItemActivity;

public final class SelectStockItemContextListener implements OnContextAvailableListener {
  public final SelectStockItemBaseActivity activity;
  
  public SelectStockItemContextListener(SelectStockItemBaseActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onContextAvailable(Context context) {
    SelectStockItemBaseActivity selectStockItemBaseActivity = this.activity;
    if (!selectStockItemBaseActivity.injected) {
      // Flag set first, so neither a repeat callback nor a throwing injection leads to a second
      // attempt.
      selectStockItemBaseActivity.injected = true;
      ((SelectStockItemInjector)selectStockItemBaseActivity.generatedComponent()).injectSelectStockItem((SelectStockItemActivity)selectStockItemBaseActivity);
    } 
  }
}
