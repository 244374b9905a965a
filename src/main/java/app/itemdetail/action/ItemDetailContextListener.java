/*
 * Injects the item detail activity the first time its context is available: it marks the activity
 * injected, then casts the generated component to ItemDetailInjector and passes it the activity as
 * ItemDetailActivity.
 */
package app.itemdetail.action;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity;

public final class ItemDetailContextListener implements OnContextAvailableListener {
  public final ItemDetailBaseActivity activity;
  
  public ItemDetailContextListener(ItemDetailBaseActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onContextAvailable(Context context) {
    ItemDetailBaseActivity itemDetailBaseActivity = this.activity;
    if (!itemDetailBaseActivity.injected) {
      // Set before injecting, so even if injection throws, this listener will not try again on
      // this instance.
      itemDetailBaseActivity.injected = true;
      ((ItemDetailInjector)itemDetailBaseActivity.generatedComponent()).injectItemDetail((ItemDetailActivity)itemDetailBaseActivity);
    } 
  }
}
