package app.feed2;

import app.catalog.CatalogItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Action that forwards the controller's detail item, if any, to the callback.
 */
public final class ControllerValueAction implements Function0<Unit> {
    public final WalkthroughState controller;
    public final Function1 onValue;

    public ControllerValueAction(WalkthroughState controller, Function1 onValue) {
        this.controller = controller;
        this.onValue = onValue;
    }

    @Override
    public final Unit invoke() {
        // Read at invoke time, so it reflects the latest detail item.
        CatalogItem value = controller.getDetailItem().getValue();
        // With no detail item, the callback is skipped.
        if (value != null) {
            onValue.invoke(value);
        }
        return Unit.INSTANCE;
    }
}
