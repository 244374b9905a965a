/*
 * Contract the generated component is cast to; the listener calls it once per activity.
 */
package app.itemdetail.action;

import jp.co.ixralia.fril.ui.itemdetail.ReportItemActivity;

public interface ReportItemInjector {
  void injectReportItem(ReportItemActivity activity);
}
