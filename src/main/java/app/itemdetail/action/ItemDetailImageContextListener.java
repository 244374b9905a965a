/*
 * Runs when the image activity's context is available and flips its injected flag once; it casts
 * the generated component to ImageInjector and the activity to ItemDetailImageActivity, so a wrong
 * component or subclass type fails here with ClassCastException.
 */
package app.itemdetail.action;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import jp.co.ixralia.fril.ui.itemdetail.ItemDetailImageActivity;

public final class ItemDetailImageContextListener implements OnContextAvailableListener {
  public final ItemDetailImageBaseActivity activity;
  
  public ItemDetailImageContextListener(ItemDetailImageBaseActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onContextAvailable(Context context) {
    ItemDetailImageBaseActivity itemDetailImageBaseActivity = this.activity;
    if (!itemDetailImageBaseActivity.injected) {
      // Set first, so later context callbacks on this instance skip the whole block.
      itemDetailImageBaseActivity.injected = true;
      // ImageInjector declares no members, so only the casts are performed.
      ImageInjector injector = (ImageInjector)itemDetailImageBaseActivity.generatedComponent();
      ItemDetailImageActivity itemDetailImageActivity = (ItemDetailImageActivity)itemDetailImageBaseActivity;
    } 
  }
}
