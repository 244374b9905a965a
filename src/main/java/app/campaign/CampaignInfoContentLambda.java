package app.campaign;

import jp.co.ixralia.fril.ui.itemdetail.campaign.CampaignComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import runtime.ComposerUtils;

/**
 * Restart block for CampaignInfoContent; that composable takes flags and composer before the
 * callback, so the order differs.
 */
public final class CampaignInfoContentLambda implements Function2 {
    public final Function1 onChange;
    public final int changed;

    public CampaignInfoContentLambda(int ch, Function1 onChange) {
        this.onChange = onChange;
        this.changed = ch;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        ((Integer) flags).intValue();
        // Bit 1 forces the restart; the incoming flags are ignored.
        int resolvedFlags = ComposerUtils.updateChangedFlags(changed | 1);
        CampaignComposablesKt.CampaignInfoContent(resolvedFlags, c, onChange);
        return Unit.INSTANCE;
    }
}
