/*
 * Re-runs the CampaignPanel composable with a captured boolean, two no-argument callbacks, a
 * one-argument callback and a flag word whenever invoked with a Composer, and returns Unit.
 */
package app.campaign;

import jp.co.ixralia.fril.ui.itemdetail.campaign.CampaignComposablesKtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CampaignPanelLambda implements Function2 {
    public final boolean flag;
    public final Function0 onAction;
    public final Function1 onChange;
    public final Function0 onRetry;
    public final int changed;

    /**
     * Parameter names do not follow field order: a1 becomes onAction, c1 becomes onChange and b1
     * becomes onRetry, so callers pass the boolean, then action, change and retry.
     */
    public CampaignPanelLambda(boolean b, Function0 a1, Function1 c1, Function0 b1, int ch) {
        this.flag = b;
        this.onAction = a1;
        this.onChange = c1;
        this.onRetry = b1;
        this.changed = ch;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        ((Integer) flags).intValue();
        // Re-invokes the composable with the captured arguments
        int resolvedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // The captured flags get bit 0 set before resolution, so 16 becomes 17; the caller's
        // Integer argument plays no part.
        CampaignComposablesKtKt.CampaignPanel(flag, onAction, onChange, onRetry, c, resolvedFlags);
        return Unit.INSTANCE;
    }
}
