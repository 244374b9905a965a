/*
 * Builds a KaimawariEntry event from the campaign at a fixed index in the holder's entry state and
 * passes it to a callback when invoked.
 */
package app.campaign;

import jp.co.ixralia.fril.ui.itemdetail.campaign.CampaignDetailEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.ui.state.SettingsStateHolder;

public final class CampaignItemLambda implements Function0 {
    public final Function1 callback;
    public final SettingsStateHolder listHolder;
    public final int index;

    public CampaignItemLambda(Function1 cb, SettingsStateHolder holder, int idx) {
        this.callback = cb;
        this.listHolder = holder;
        this.index = idx;
    }

    @Override public final Object invoke() {
        // The index is looked up when the event fires, not when this object is built, so it reads
        // whatever campaign list the holder has then. An out-of-range index throws from get.
        CampaignDetailEvent.KaimawariEntry event = new CampaignDetailEvent.KaimawariEntry(
                listHolder.getKaimawariEntryState().getCampaigns().get(index).getUnenteredName(),
                listHolder.getKaimawariEntryState().getCampaigns().get(index).getEntryUrl()
        );
        callback.invoke(event);
        return Unit.INSTANCE;
    }
}
