/*
 * One class serves two composable replays, chosen by classId in invoke(). The first constructor
 * stores a CategoryFeature and a List for FeatureOptionsScreens.OptionsDialog, and the second
 * stores a LikedItemsViewModel and an IconLabelPair for SoldItemsScreenKt.SoldItemsScreen. The
 * state and items fields are typed Object so both shapes fit, and invoke() casts them back to the
 * types the matching constructor stored. The callbacks, modifier and flags fields are used by both
 * branches.
 */
package app.feature;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.item.list.LikedItemsViewModel;
import app.item.list.SoldItemsScreenKt;

import app.itemdetail.CategoryFeature;

import app.ui.IconLabelPair;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateLambda implements Function2 {
    // Selects which composable invoke() renders: 0 for the options dialog, 1 for the sold items screen.
    public final int classId;
    public final Object items;
    public final Object state;
    public final int flags;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final Modifier modifier;

    /**
     * Options-dialog form: state holds the CategoryFeature and items holds the list.
     */
    public StateLambda(int i, Modifier modifier, List list, Function0 function0, Function1 function1, CategoryFeature categoryFeature) {
        this.classId = 0;
        this.onDismiss = function0;
        this.onSelect = function1;
        this.state = categoryFeature;
        this.items = list;
        this.modifier = modifier;
        this.flags = i;
    }

    /**
     * Sold-items form: state holds the view model and items holds the icon-label pair.
     */
    public StateLambda(Function0 onDismiss, Function1 onSelect, Modifier modifier, LikedItemsViewModel state, IconLabelPair items, int i) {
        this.classId = 1;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.state = state;
        this.items = items;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any classId other than 0 takes the default branch; the constructors only ever set 0 or
        // 1.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int intValue = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CategoryFeature categoryFeature = (CategoryFeature) this.state;
                List list = (List) this.items;
                // OptionsDialog takes the flags and Composer first, then the modifier, list,
                // callbacks and CategoryFeature.
                FeatureOptionsScreens.OptionsDialog(intValue, composer, this.modifier, list, this.onDismiss, this.onSelect, categoryFeature);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int intValue2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // These casts succeed only because the second constructor, the one that stores
                // these types, is also the one that sets classId to 1.
                SoldItemsScreenKt.SoldItemsScreen(this.onDismiss, this.onSelect, this.modifier, (LikedItemsViewModel) this.state, (IconLabelPair) this.items, composer2, intValue2);
                return Unit.INSTANCE;
        }
    }
}
