/*
 * Re-runs the WarningMessage composable with a captured text and flag word when invoked with a
 * Composer, and returns Unit.
 */
package app.campaign;

import jp.co.ixralia.fril.ui.itemdetail.campaign.CampaignComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import runtime.ComposerUtils;

public final class WarningMessageLambda implements Function2 {
    public final String text;
    public final int changed;

    public WarningMessageLambda(String text, int ch) {
        this.text = text;
        this.changed = ch;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        ((Integer) flags).intValue();
        // The captured flags get bit 0 set, so 0 becomes 1; the caller's Integer argument is
        // discarded after the cast.
        int resolvedFlags = ComposerUtils.updateChangedFlags(changed | 1);
        CampaignComposablesKt.WarningMessage(text, c, resolvedFlags);
        return Unit.INSTANCE;
    }
}
