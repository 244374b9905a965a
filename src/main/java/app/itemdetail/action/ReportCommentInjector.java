/*
 * Contract the generated component is cast to; the context listener calls it once per activity
 * instance.
 */
package app.itemdetail.action;

import jp.co.ixralia.fril.ui.itemdetail.ReportCommentActivity;

public interface ReportCommentInjector {
  void injectReportComment(ReportCommentActivity activity);
}
