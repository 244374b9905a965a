/*
 * Re-runs the CampaignLogo composable with a captured state model and flag word when invoked with
 * a Composer, and returns Unit.
 */
package app.campaign;

import jp.co.ixralia.fril.ui.itemdetail.campaign.CampaignComposablesKtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.state.RakutenBackState;

public final class CampaignLogoLambda implements Function2 {
    public final RakutenBackState model;
    public final int changed;

    public CampaignLogoLambda(RakutenBackState model, int ch) {
        this.model = model;
        this.changed = ch;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        ((Integer) flags).intValue();
        // This runs only after the Integer cast above succeeds; bit 0 is set on the captured
        // flags, so 0 becomes 1.
        int resolvedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        CampaignComposablesKtKt.CampaignLogo(model, c, resolvedFlags);
        return Unit.INSTANCE;
    }
}
