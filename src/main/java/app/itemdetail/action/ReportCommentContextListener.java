/*
 * Injects the report-comment activity the first time its context is available: it marks the
 * activity injected, then casts the generated component to ReportCommentInjector and injects it as
 * a ReportCommentActivity.
 */
package app.itemdetail.action;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import jp.co.ixralia.fril.ui.itemdetail.ReportCommentActivity;

public final class ReportCommentContextListener implements OnContextAvailableListener {
  public final ReportCommentBaseActivity activity;
  
  public ReportCommentContextListener(ReportCommentBaseActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onContextAvailable(Context context) {
    ReportCommentBaseActivity reportCommentBaseActivity = this.activity;
    if (!reportCommentBaseActivity.injected) {
      // Marked before injecting, so a throwing injection is not retried by this listener.
      reportCommentBaseActivity.injected = true;
      ((ReportCommentInjector)reportCommentBaseActivity.generatedComponent()).injectReportComment((ReportCommentActivity)reportCommentBaseActivity);
    } 
  }
}
