/*
 * Re-runs the CloseButton composable with a captured action and flag word when invoked with a
 * Composer, and returns Unit.
 */
package app.campaign;

import jp.co.ixralia.fril.ui.itemdetail.campaign.CampaignComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import runtime.ComposerUtils;

public final class CloseButtonLambda implements Function2 {
    public final Function0 action;
    public final int changed;

    /**
     * Parameters come with the flags first and the action second.
     */
    public CloseButtonLambda(int ch, Function0 a1) {
        this.action = a1;
        this.changed = ch;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        ((Integer) flags).intValue();
        // The captured flags get bit 0 set, so 2 becomes 3; the incoming flags are ignored.
        int resolvedFlags = ComposerUtils.updateChangedFlags(changed | 1);
        CampaignComposablesKt.CloseButton(action, c, resolvedFlags);
        return Unit.INSTANCE;
    }
}
