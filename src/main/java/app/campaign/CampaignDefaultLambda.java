/*
 * Sends the DetailTerms event singleton to a captured one-argument callback each time it is
 * invoked, and returns Unit.
 */
package app.campaign;

import jp.co.ixralia.fril.ui.itemdetail.campaign.CampaignDetailEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CampaignDefaultLambda implements Function0 {
    public final Function1 callback;

    public CampaignDefaultLambda(Function1 cb) {
        this.callback = cb;
    }

    @Override public final Object invoke() {
        // No event object is created here; every call hands over the same INSTANCE.
        callback.invoke(CampaignDetailEvent.DetailTerms.INSTANCE);
        return Unit.INSTANCE;
    }
}
