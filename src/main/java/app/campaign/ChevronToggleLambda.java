/*
 * Re-runs the ChevronToggle composable with a captured boolean, a toggle action and a flag word
 * whenever invoked with a Composer, and returns Unit.
 */
package app.campaign;

import jp.co.ixralia.fril.ui.itemdetail.campaign.CampaignComposablesKtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ChevronToggleLambda implements Function2 {
    public final boolean flag;
    public final Function0 action;
    public final int changed;

    public ChevronToggleLambda(boolean isCollapsed, Function0 toggle, int ch) {
        // The isCollapsed parameter is kept as flag and passed through unchanged as
        // ChevronToggle's first argument.
        this.flag = isCollapsed;
        this.action = toggle;
        this.changed = ch;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        ((Integer) flags).intValue();
        // Bit 0 is set before resolution, so 4 | 1 = 5; the incoming flags are ignored.
        int resolvedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        CampaignComposablesKtKt.ChevronToggle(flag, action, c, resolvedFlags);
        return Unit.INSTANCE;
    }
}
