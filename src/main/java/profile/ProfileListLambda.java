/*
 * Recompose-scope callback that redraws ProfileContent from captured pager data, an item list, a
 * BrandList, a brand-click handler and a modifier. Each invoke passes these through in field order
 * with the Composer and adjusted flags and returns Unit.
 */
package profile;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProfileListLambda implements Function2 {
    public final ProfileUserInfoPagerUiData pagerUiData;
    public final List items;
    public final brandlist.BrandList brandList;
    public final Function1 onBrandClick;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    /**
     * The constructor order matches the ProfileContent call, with changed last.
     */
    public ProfileListLambda(ProfileUserInfoPagerUiData pagerUiData, List items, brandlist.BrandList brandList, Function1 onBrandClick, androidx.compose.ui.Modifier modifier, int changed) {
        this.pagerUiData = pagerUiData;
        this.items = items;
        this.brandList = brandList;
        this.onBrandClick = onBrandClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).getClass();
        // Bit 0 is ORed into the stored value, e.g. changed 12 is sent as updateChangedFlags(13).
        ProfileComponentsKt.ProfileContent(this.pagerUiData, this.items, this.brandList, this.onBrandClick, this.modifier, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
