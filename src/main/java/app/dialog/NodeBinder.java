/*
 * Writes a ServerEnvHeaderProvider into a SelectPurchaseRequestDialogFragment's
 * serverEnvRepository field, with no checks.
 */
package app.dialog;

import app.host.config.ServerEnvHeaderProvider;

public final class NodeBinder {
  public static void setLayer(SelectPurchaseRequestDialogFragment fragment, ServerEnvHeaderProvider node) {
    fragment.serverEnvRepository = node;
  }
}
