/*
 * Passes a captured item's label and link, in that order, to a two-argument confirm callback when
 * invoked with no arguments, and returns Unit.
 */
package app.campaign;

import app.itemdetail.ItemDetailPayload;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CampaignConfirmLambda implements Function0 {
    public final Function2 onConfirm;
    public final ItemDetailPayload.Item data;

    public CampaignConfirmLambda(Function2 cb, ItemDetailPayload.Item data) {
        this.onConfirm = cb;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        // Both getters are read when the callback fires, not when this object is built.
        onConfirm.invoke(data.getLabel(), data.getLink());
        return Unit.INSTANCE;
    }
}
