/*
 * Re-runs the ActionButton composable with a captured action and flag word when handed a Composer,
 * and returns Unit; the second argument is only cast to Integer and its value is not used.
 */
package app.campaign;

import jp.co.ixralia.fril.ui.itemdetail.campaign.CampaignComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import runtime.ComposerUtils;

public final class ActionButtonLambda implements Function2 {
    public final Function0 action;
    public final int changed;

    public ActionButtonLambda(int ch, Function0 action) {
        this.action = action;
        this.changed = ch;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        ((Integer) flags).getClass();
        // Bit 0 is set on the captured flags before resolution, so 4 becomes 5; the caller's flags
        // never feed in.
        int resolvedFlags = ComposerUtils.updateChangedFlags(changed | 1);
        CampaignComposablesKt.ActionButton(action, c, resolvedFlags);
        return Unit.INSTANCE;
    }
}
