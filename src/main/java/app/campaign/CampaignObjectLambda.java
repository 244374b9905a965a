/*
 * Sends the PointHistory event singleton to a captured one-argument callback every time it is
 * invoked, and returns Unit.
 */
package app.campaign;

import jp.co.ixralia.fril.ui.itemdetail.campaign.CampaignDetailEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CampaignObjectLambda implements Function0 {
    public final Function1 callback;

    public CampaignObjectLambda(Function1 cb) {
        this.callback = cb;
    }

    @Override public final Object invoke() {
        // The same INSTANCE goes out on each call and carries no per-call data.
        callback.invoke(CampaignDetailEvent.PointHistory.INSTANCE);
        return Unit.INSTANCE;
    }
}
