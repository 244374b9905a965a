/*
 * Captures the arguments of FeatureOptionsScreens.SingleSelectionList so that composable can be
 * called again with a Composer, redrawing the entries with the same close and pick callbacks,
 * modifier and CategoryFeature. The saved flags are adjusted on each call, and everything else is
 * passed exactly as stored.
 */
package app.feature;

import app.itemdetail.CategoryFeature;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EntryListLambda implements Function2 {
    public final int flags;
    public final Function0 onClose;
    public final Function1 onPick;
    public final Modifier modifier;
    public final List entries;
    public final CategoryFeature source;

    public EntryListLambda(int i, Modifier modifier, List list, Function0 function0, Function1 function1, CategoryFeature categoryFeature) {
        this.source = categoryFeature;
        this.entries = list;
        this.onPick = function1;
        this.onClose = function0;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // flags with bit 0 forced on, passed through updateChangedFlags, give the change mask; the
        // Integer argument is unboxed and discarded.
        int intValue = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // SingleSelectionList takes the flags and Composer first and the CategoryFeature last,
        // unlike the constructor's order.
        FeatureOptionsScreens.SingleSelectionList(intValue, composer, this.modifier, this.entries, this.onClose, this.onPick, this.source);
        return Unit.INSTANCE;
    }
}
