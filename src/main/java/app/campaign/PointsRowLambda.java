package app.campaign;

import jp.co.ixralia.fril.ui.itemdetail.campaign.CampaignComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import runtime.ComposerUtils;
import app.ui.state.TelsaNoSummaryState;

/**
 * Restart block for PointsRow, replaying the captured summary state on recomposition.
 */
public final class PointsRowLambda implements Function2 {
    public final TelsaNoSummaryState item;
    public final int changed;

    public PointsRowLambda(TelsaNoSummaryState item, int ch) {
        this.item = item;
        this.changed = ch;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        ((Integer) flags).intValue();
        // Bit 1 forces the restart; the incoming flags are unused.
        int resolvedFlags = ComposerUtils.updateChangedFlags(changed | 1);
        CampaignComposablesKt.PointsRow(item, c, resolvedFlags);
        return Unit.INSTANCE;
    }
}
