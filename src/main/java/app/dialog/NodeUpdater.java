/*
 * Declares one operation that acts on a SelectPurchaseRequestDialogFragment passed in.
 */
package app.dialog;

public interface NodeUpdater {
  void apply(SelectPurchaseRequestDialogFragment fragment);
}
