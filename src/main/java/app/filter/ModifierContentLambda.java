/*
 * Serves two composable calls behind one Function2. Variant 0 replays
 * MoreInfoComponentsKt.ShowMoreInfo with a text, a callback and a modifier, and variant 1 replays
 * CampaignComposablesKtKt.CampaignCard with two texts and a callback. The constructor used fixes
 * the variant, and invoke casts component2 to match it.
 */
package app.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import jp.co.ixralia.fril.ui.itemdetail.campaign.CampaignComposablesKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifierContentLambda implements Function2 {
    public final int variant;
    public final String component1;
    public final Object component2;
    public final Function0 component3;
    public final int component4;

    /**
     * Selects variant 0. The modifier is stored in the Object-typed component2, and i becomes the
     * changed mask.
     */
    public ModifierContentLambda(String text, Function0 function0, Modifier modifier, int i) {
        this.variant = 0;
        this.component1 = text;
        this.component3 = function0;
        this.component2 = modifier;
        this.component4 = i;
    }

    /**
     * Selects variant 1. The second string goes into component2 so that invoke can cast it back to
     * String.
     */
    public ModifierContentLambda(String text, String icon, Function0 function0, int i) {
        this.variant = 1;
        this.component1 = text;
        this.component2 = icon;
        this.component3 = function0;
        this.component4 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.component4;
        // component2 holds the modifier for variant 0 and the second text for variant 1
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Both branches set bit 0 before updateChangedFlags. Only the ShowMoreInfo call
                // passes an extra trailing 0; CampaignCard takes no further int after the mask.
                int intValue = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                MoreInfoComponentsKt.ShowMoreInfo(this.component1, this.component3, (Modifier) this.component2, composer, intValue, 0);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                CampaignComposablesKtKt.CampaignCard(this.component1, (String) this.component2, this.component3, composer2, intValue2);
                return Unit.INSTANCE;
        }
    }
}
