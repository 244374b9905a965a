/*
 * Re-runs the SmallButton composable with a captured enabled flag, action and flag word when
 * invoked with a Composer, and returns Unit.
 */
package app.campaign;

import jp.co.ixralia.fril.ui.itemdetail.campaign.CampaignComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import runtime.ComposerUtils;

public final class SmallButtonLambda implements Function2 {
    public final boolean flag;
    public final Function0 action;
    public final int changed;

    public SmallButtonLambda(boolean enabled, Function0 action, int ch) {
        // The enabled parameter is stored as flag and sent as SmallButton's first argument.
        this.flag = enabled;
        this.action = action;
        this.changed = ch;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        ((Integer) flags).intValue();
        // Bit 0 is set on the captured flags, so 12 becomes 13, and the caller's flags are
        // discarded.
        int resolvedFlags = ComposerUtils.updateChangedFlags(changed | 1);
        CampaignComposablesKt.SmallButton(flag, action, c, resolvedFlags);
        return Unit.INSTANCE;
    }
}
