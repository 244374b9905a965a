/*
 * Captures the 16 arguments of ProfileShopScreen.ShopItemsPager plus two changed-flag words, so
 * the pager can be called again given only a Composer. invoke reads the Composer and drops the
 * integer argument. It converts both flag words with updateChangedFlags and forwards every
 * captured value in constructor order. Nothing is changed after construction.
 */
package profile;

import java.util.List;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import m0.E_2;
import n0.T_2;
import p0.b_2;

public final class ComposeFieldLambda implements Function2 {
    public final b_2 source;
    public final ProfileShopInfoUiState field;
    public final ProfileShopStateHolder owner;
    public final EditFormState binding;
    public final List items;
    public final T_2 options;
    public final ProfileUserInfoPagerUiData config;
    public final List entries;
    public final E_2 holder;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final Function0 onClick;
    public final Function1 onValueChange;
    public final Function0 onDismiss;
    public final Function0 onAction;
    public final Modifier modifier;
    /**
     * These are the raw flag words. Each invoke converts them, and the converted values are never
     * stored.
     */
    public final int flagsOne;
    public final int flagsTwo;

    /**
     * Parameters arrive in the order ShopItemsPager receives them. items and entries are both raw
     * Lists, and several callbacks share the Function0 or Function1 type. Reordering any of them
     * compiles but passes the wrong value.
     */
    public ComposeFieldLambda(b_2 source, ProfileShopInfoUiState field,
                              ProfileShopStateHolder owner, EditFormState binding,
                              List items, T_2 options,
                              ProfileUserInfoPagerUiData config, List entries,
                              E_2 holder, Function1 onSelect,
                              Function1 onChange, Function0 onClick,
                              Function1 onValueChange, Function0 onDismiss,
                              Function0 onAction, Modifier modifier, int flagsOne, int flagsTwo) {
        this.source = source;
        this.field = field;
        this.owner = owner;
        this.binding = binding;
        this.items = items;
        this.options = options;
        this.config = config;
        this.entries = entries;
        this.holder = holder;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.onClick = onClick;
        this.onValueChange = onValueChange;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
        this.modifier = modifier;
        this.flagsOne = flagsOne;
        this.flagsTwo = flagsTwo;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // A first argument that is not a Composer throws ClassCastException. The integer argument
        // is only unboxed, and its value plays no part in the call.
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // Only flagsOne has the low bit forced on; flagsTwo is converted as stored. For example,
        // flagsOne of 6 becomes 7 before conversion, while flagsTwo of 6 stays 6.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flagsOne | 1);
        int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.flagsTwo);
        // The call ends with the two converted flag words, and no literal follows them.
        ProfileShopScreen.ShopItemsPager(this.source, this.field, this.owner, this.binding, this.items, this.options, this.config, this.entries, this.holder, this.onSelect, this.onChange, this.onClick, this.onValueChange, this.onDismiss, this.onAction, this.modifier, composer, flags, flags2);
        return Unit.INSTANCE;
    }
}
