/*
 * Re-invokes the CampaignContent composable with a captured settings state holder, change
 * callback, modifier and flag word whenever it is called with a Composer. The incoming second
 * argument is only cast to Integer, so a non-Integer throws ClassCastException, and its value is
 * not used.
 */
package app.campaign;

import androidx.compose.ui.Modifier;

import jp.co.ixralia.fril.ui.itemdetail.campaign.CampaignComposablesKtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.state.SettingsStateHolder;

public final class CampaignContentLambda implements Function2 {
    public final SettingsStateHolder state;
    public final Function1 onChange;
    public final Modifier modifier;
    public final int changed;

    public CampaignContentLambda(SettingsStateHolder holder, Function1 onChange, Modifier modifier, int ch) {
        this.state = holder;
        this.onChange = onChange;
        this.modifier = modifier;
        this.changed = ch;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        ((Integer) flags).getClass();
        // Bit 0 is forced on in the captured flags, so 2 | 1 = 3, before updateChangedFlags
        // adjusts them.
        int resolvedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        CampaignComposablesKtKt.CampaignContent(state, onChange, modifier, c, resolvedFlags, 0);
        return Unit.INSTANCE;
    }
}
