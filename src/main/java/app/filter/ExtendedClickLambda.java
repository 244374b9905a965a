/*
 * Stores the values of a SavedSearchComposablesKt.DropdownMenuContent call and, when invoked with
 * a Composer, reruns that call. The second invoke argument is ignored.
 */
package app.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ExtendedClickLambda implements Function2 {
    public final boolean $enabled;
    public final Function0 $onClick;
    public final Function0 $onLongClick;
    public final boolean $selected;
    public final Function1 $onSelections;
    public final Modifier $modifier;
    public final int $$changed;

    /**
     * Constructor order differs from field order: i is the changed mask, z becomes $enabled and z2
     * becomes $selected. A caller that swaps the two booleans silently swaps enabled and selected.
     */
    public ExtendedClickLambda(int i, Modifier modifier, Function0 function0, Function0 function02, Function1 function1, boolean z, boolean z2) {
        this.$enabled = z;
        this.$onClick = function0;
        this.$onLongClick = function02;
        this.$selected = z2;
        this.$onSelections = function1;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is set before normalizing; for example, a stored mask of 4 becomes
        // updateChangedFlags(5) before it is passed on.
        int intValue2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Function1 function1 = this.$onSelections;
        Modifier modifier = this.$modifier;
        boolean z2 = this.$enabled;
        // Arguments in DropdownMenuContent's parameter order (the fields' order), default mask 0.
        SavedSearchComposablesKt.DropdownMenuContent(z2, this.$onClick, this.$onLongClick, this.$selected, function1, modifier, composer, intValue2, 0);
        return Unit.INSTANCE;
    }
}
