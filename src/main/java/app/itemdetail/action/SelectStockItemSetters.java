package app.itemdetail.action;

import analytics.Analytics;
import analytics.GoogleAnalyticsTracker;

import user.UserRegistry;

import jp.co.ixralia.fril.ui.itemdetail.SelectStockItemActivity;

/**
 * Field setters for SelectStockItemActivity; setter names follow the field they write, not the
 * value type.
 */
public final class SelectStockItemSetters {
  /**
   * The navigator field takes an Analytics value.
   */
  public static void setNavigator(SelectStockItemActivity activity, Analytics value) {
    activity.navigator = value;
  }
  
  public static void setEventLogger(SelectStockItemActivity activity, GoogleAnalyticsTracker value) {
    activity.eventLogger = value;
  }
  
  /**
   * The viewModelFactory field takes a UserRegistry value.
   */
  public static void setViewModelFactory(SelectStockItemActivity activity, UserRegistry value) {
    activity.viewModelFactory = value;
  }
}
