/*
 * One static setter that assigns ReportItemActivity's analytics tracker field, overwriting it
 * without any check.
 */
package app.itemdetail.action;

import analytics.GoogleAnalyticsTracker;

import jp.co.ixralia.fril.ui.itemdetail.ReportItemActivity;

public final class ReportItemSetters {
  public static void setGoogleAnalyticsTracker(ReportItemActivity activity, GoogleAnalyticsTracker value) {
    activity.googleAnalyticsTracker = value;
  }
}
