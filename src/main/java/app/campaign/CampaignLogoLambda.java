package app.campaign;

import jp.co.ixralia.fril.ui.itemdetail.campaign.CampaignComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import runtime.ComposerUtils;
import state.CampaignLogoState;

/**
 * Restart block for CampaignLogo, replaying the captured logo state on recomposition.
 */
public final class CampaignLogoLambda implements Function2 {
    public final CampaignLogoState model;
    public final int changed;

    public CampaignLogoLambda(CampaignLogoState model, int ch) {
        this.model = model;
        this.changed = ch;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        ((Integer) flags).intValue();
        // Bit 1 forces the restart; the incoming flags are unused.
        int resolvedFlags = ComposerUtils.updateChangedFlags(changed | 1);
        CampaignComposablesKt.CampaignLogo(model, c, resolvedFlags);
        return Unit.INSTANCE;
    }
}
