package app.campaign;

import jp.co.ixralia.fril.ui.itemdetail.campaign.CampaignComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import runtime.ComposerUtils;
import state.KaimawariEntryState;

/**
 * Restart block for CampaignDetailSection, replaying the captured entry state and two-argument
 * change callback on recomposition.
 */
public final class CampaignSectionLambda implements Function2 {
    public final KaimawariEntryState.EntryState section;
    public final Function2 onChange;
    public final int changed;

    public CampaignSectionLambda(KaimawariEntryState.EntryState entryState,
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
        // Setting bit 1 forces the restart; the incoming flags are ignored.
        int resolvedFlags = ComposerUtils.updateChangedFlags(changed | 1);
        CampaignComposablesKt.CampaignDetailSection(section, onChange, c, resolvedFlags);
        return Unit.INSTANCE;
    }
}
