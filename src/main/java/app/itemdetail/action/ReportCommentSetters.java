/*
 * Two static setters writing ReportCommentActivity's analytics tracker and report repository
 * fields directly; neither checks its argument, and each call replaces the previous value.
 */
package app.itemdetail.action;

import analytics.GoogleAnalyticsTracker;

import app.report.repository.ReportRepository;

import jp.co.ixralia.fril.ui.itemdetail.ReportCommentActivity;

public final class ReportCommentSetters {
  public static void setGoogleAnalyticsTracker(ReportCommentActivity activity, GoogleAnalyticsTracker value) {
    activity.googleAnalyticsTracker = value;
  }
  
  public static void setReportRepository(ReportCommentActivity activity, ReportRepository value) {
    activity.reportRepository = value;
  }
}
