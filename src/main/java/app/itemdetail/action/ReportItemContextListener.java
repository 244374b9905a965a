/*
 * On first context availability, marks the report-item activity injected, then casts its generated
 * component to ReportItemInjector and injects the activity as ReportItemActivity.
 */
package app.itemdetail.action;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import jp.co.ixralia.fril.ui.itemdetail.ReportItemActivity;

public final class ReportItemContextListener implements OnContextAvailableListener {
  public final ReportItemBaseActivity activity;
  
  public ReportItemContextListener(ReportItemBaseActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onContextAvailable(Context context) {
    ReportItemBaseActivity reportItemBaseActivity = this.activity;
    if (!reportItemBaseActivity.injected) {
      // Set ahead of the injection call, so a failure there is not retried on this instance.
      reportItemBaseActivity.injected = true;
      ((ReportItemInjector)reportItemBaseActivity.generatedComponent()).injectReportItem((ReportItemActivity)reportItemBaseActivity);
    } 
  }
}
