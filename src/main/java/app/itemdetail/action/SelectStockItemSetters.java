package app.itemdetail.action;

import analytics.Analytics;
import analytics.GoogleAnalyticsTracker;

import user.UserRegistry;

import jp.co.ixralia.fril.ui.itemdetail.SelectStockItemActivity;

/**
 * Field setters for SelectStockItemActivity; the setter names are the injector's, the fields are
 * the ones its stock list reads.
 */
public final class SelectStockItemSetters {
  public static void setNavigator(SelectStockItemActivity activity, Analytics value) {
    activity.ga4Tracker = value;
  }
  
  public static void setEventLogger(SelectStockItemActivity activity, GoogleAnalyticsTracker value) {
    activity.googleAnalyticsTracker = value;
  }
  
  public static void setViewModelFactory(SelectStockItemActivity activity, UserRegistry value) {
    activity.userRegistry = value;
  }
}
