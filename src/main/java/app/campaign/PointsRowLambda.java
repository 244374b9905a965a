/*
 * Re-runs the CampaignSummaryRow composable with a captured TelsaNoSummaryUiState and flag word
 * when invoked with a Composer, and returns Unit.
 */
package app.campaign;

import jp.co.ixralia.fril.ui.itemdetail.campaign.CampaignComposablesKtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.state.TelsaNoSummaryUiState;

public final class PointsRowLambda implements Function2 {
    public final TelsaNoSummaryUiState item;
    public final int changed;

    public PointsRowLambda(TelsaNoSummaryUiState item, int ch) {
        this.item = item;
        this.changed = ch;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        ((Integer) flags).intValue();
        // The second argument only has to be an Integer and its value is not used; the captured
        // flags get bit 0 set, so 6 becomes 7.
        int resolvedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        CampaignComposablesKtKt.CampaignSummaryRow(item, c, resolvedFlags);
        return Unit.INSTANCE;
    }
}
