/*
 * Re-runs the CampaignItemRow composable for a captured CampaignItem payload and flag word when
 * handed a Composer, and returns Unit.
 */
package app.campaign;

import detail.ItemDetailPayload;
import jp.co.ixralia.fril.ui.itemdetail.campaign.CampaignComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import runtime.ComposerUtils;

public final class CampaignItemRowLambda implements Function2 {
    public final ItemDetailPayload.CampaignItem state;
    public final int changed;

    public CampaignItemRowLambda(ItemDetailPayload.CampaignItem payload, int ch) {
        this.state = payload;
        this.changed = ch;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        ((Integer) flags).intValue();
        // Only the captured flags reach the composable, with bit 0 set first, so 8 becomes 9; the
        // second argument's Integer value is read and discarded.
        int resolvedFlags = ComposerUtils.updateChangedFlags(changed | 1);
        CampaignComposablesKt.CampaignItemRow(state, c, resolvedFlags);
        return Unit.INSTANCE;
    }
}
