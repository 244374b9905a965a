/*
 * Recompose-scope callback that redraws ProfileShopInfo from thirteen captured values: shop state,
 * its holder, form state, an item list, list state, five handlers, a modifier and two changed
 * words. The values go through in constructor order, followed by the Composer and both flag words,
 * and the callback returns Unit.
 */
package profile;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProfileContentLambda implements Function2 {
    public final ProfileShopInfoUiState uiState;
    public final ProfileShopStateHolder stateHolder;
    public final EditFormState editFormState;
    public final List items;
    public final shoplist.ShopListState shopListState;
    public final Function1 onAction;
    public final Function0 onRefresh;
    public final Function1 onItemClick;
    /**
     * onRefresh, onEdit and onBack share the raw Function0 type, so swapping them compiles but
     * hands ProfileShopInfo the wrong handlers.
     */
    public final Function0 onEdit;
    public final Function0 onBack;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;
    /**
     * Two words are needed because ProfileShopInfo has more parameters than one Compose changed
     * word describes; changed covers the first group and changed1 the rest.
     */
    public final int changed1;

    public ProfileContentLambda(ProfileShopInfoUiState uiState, ProfileShopStateHolder stateHolder, EditFormState editFormState, List items, shoplist.ShopListState shopListState, Function1 onAction, Function0 onRefresh, Function1 onItemClick, Function0 onEdit, Function0 onBack, androidx.compose.ui.Modifier modifier, int changed, int changed1) {
        this.uiState = uiState;
        this.stateHolder = stateHolder;
        this.editFormState = editFormState;
        this.items = items;
        this.shopListState = shopListState;
        this.onAction = onAction;
        this.onRefresh = onRefresh;
        this.onItemClick = onItemClick;
        this.onEdit = onEdit;
        this.onBack = onBack;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).getClass();
        // Only the first word gets bit 0 ORed in; changed1 goes through updateChangedFlags as
        // stored, e.g. changed 16 and changed1 2 are sent as updateChangedFlags(17) and
        // updateChangedFlags(2).
        jp.co.ixralia.fril.ui.profile.ProfileComposables.ProfileShopInfo(this.uiState, this.stateHolder, this.editFormState, this.items, this.shopListState, this.onAction, this.onRefresh, this.onItemClick, this.onEdit, this.onBack, this.modifier, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
