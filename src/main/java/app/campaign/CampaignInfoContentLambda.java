/*
 * Re-runs the CampaignInfoContent composable with a captured change callback and flag word when
 * handed a Composer, and returns Unit.
 */
package app.campaign;

import jp.co.ixralia.fril.ui.itemdetail.campaign.CampaignComposablesKtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CampaignInfoContentLambda implements Function2 {
    public final Function1 onChange;
    public final int changed;

    /**
     * Arguments arrive with the flags first and the callback second, the reverse of field order.
     */
    public CampaignInfoContentLambda(int ch, Function1 onChange) {
        this.onChange = onChange;
        this.changed = ch;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        ((Integer) flags).intValue();
        // The incoming flags value is ignored; only the captured value, with bit 0 set, is
        // resolved.
        int resolvedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        CampaignComposablesKtKt.CampaignInfoContent(onChange, c, resolvedFlags);
        return Unit.INSTANCE;
    }
}
