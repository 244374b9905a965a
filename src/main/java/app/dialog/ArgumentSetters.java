/*
 * Static setters that place injected dependencies into fields of SelectDeliveryMethodDialog, one
 * field per method. The method and parameter names differ from the fields they fill, so match each
 * setter by its assignment.
 */
package app.dialog;

import app.host.config.ServerEnvHeaderProvider;
import app.network.ApiService;
import app.delivery.DeliveryMethodRepository;

public final class ArgumentSetters {
    public static void setAdapter(SelectDeliveryMethodDialog dialog, DeliveryMethodRepository adapter) {
        dialog.selectionRepository = adapter;
    }

    public static void setResult(SelectDeliveryMethodDialog dialog, ApiService result) {
        dialog.methodRepository = result;
    }

    public static void setPresenter(SelectDeliveryMethodDialog dialog, ServerEnvHeaderProvider presenter) {
        dialog.serverEnvRepository = presenter;
    }
}
