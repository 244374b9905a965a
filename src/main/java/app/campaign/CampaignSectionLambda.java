/*
 * Re-runs the CampaignDetailSection composable with a captured KaimawariRakumaEntryState, a
 * two-argument change callback and a flag word whenever invoked with a Composer, and returns Unit.
 */
package app.campaign;

import jp.co.ixralia.fril.ui.itemdetail.campaign.CampaignComposablesKtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.state.KaimawariRakumaEntryState;

public final class CampaignSectionLambda implements Function2 {
    public final KaimawariRakumaEntryState section;
    /**
     * This callback takes two arguments, unlike the one-argument onChange held by
     * CampaignContentLambda and CampaignInfoContentLambda.
     */
    public final Function2 onChange;
    public final int changed;

    public CampaignSectionLambda(KaimawariRakumaEntryState entryState,
                                 Function2 onChange,
                                 int ch) {
        this.section = entryState;
        this.onChange = onChange;
        this.changed = ch;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        ((Integer) flags).intValue();
        // The caller's flag argument is cast to Integer and dropped; bit 0 is set on the captured
        // value, so 10 becomes 11.
        int resolvedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        CampaignComposablesKtKt.CampaignDetailSection(section, onChange, c, resolvedFlags);
        return Unit.INSTANCE;
    }
}
