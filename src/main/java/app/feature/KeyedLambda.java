/*
 * Replays SingleSelectUiKt.SingleSelectScreen with a stored CategoryFeature, string key, change
 * and action callbacks, modifier and SingleSelectViewModel whenever it is invoked with a Composer.
 * All captured values are final, so each replay receives the same objects, and only the change
 * flags are recomputed.
 */
package app.feature;

import app.itemdetail.CategoryFeature;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class KeyedLambda implements Function2 {
    public final Function0 onAction;
    public final Function1 onChange;
    public final int flags;
    public final Modifier modifier;
    public final String key;
    public final SingleSelectViewModel holder;
    public final CategoryFeature source;

    public KeyedLambda(CategoryFeature categoryFeature, String str, Function1 function1, Function0 function0, Modifier modifier, SingleSelectViewModel singleSelectViewModel, int i) {
        this.source = categoryFeature;
        this.key = str;
        this.onChange = function1;
        this.onAction = function0;
        this.modifier = modifier;
        this.holder = singleSelectViewModel;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Forces the lowest flag bit on and runs the result through updateChangedFlags; the
        // Integer passed in is ignored.
        int intValue = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Arguments follow the constructor's order, with the Composer and flags appended at the
        // end.
        SingleSelectUiKt.SingleSelectScreen(this.source, this.key, this.onChange, this.onAction, this.modifier, this.holder, composer, intValue);
        return Unit.INSTANCE;
    }
}
