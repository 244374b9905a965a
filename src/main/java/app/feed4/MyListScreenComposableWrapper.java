/*
 * Captures a FilterState, four actions, a value-change callback, a Modifier, an IconLabelPair and
 * a change mask so MyListScreen can be re-run with exactly those values once a Composer is
 * supplied; the int argument of invoke is ignored.
 */
package app.feed4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.ui.IconLabelPair;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MyListScreenComposableWrapper implements Function2 {
    public final FilterState $state;
    public final Function0 $onClick;
    public final Function1 $onValueChange;
    public final Function0 $onAction;
    public final Function0 $onCancel;
    public final Modifier $modifier;
    public final IconLabelPair $layout;
    public final Function0 $onDone;
    public final int $$changed;

    /**
     * With four Function0 parameters order matters: function0, function02, function03 and
     * function04 become onClick, onAction, onCancel and onDone, and MyListScreen receives them in
     * that field order.
     */
    public MyListScreenComposableWrapper(FilterState filterState, Function0 function0, Function1 function1, Function0 function02, Function0 function03, Modifier modifier, IconLabelPair iconLabelPair, Function0 function04, int i) {
        this.$state = filterState;
        this.$onClick = function0;
        this.$onValueChange = function1;
        this.$onAction = function02;
        this.$onCancel = function03;
        this.$modifier = modifier;
        this.$layout = iconLabelPair;
        this.$onDone = function04;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 marks the repeated call as forced before updateChangedFlags adjusts the other
        // change bits.
        i = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        MyListScreensKt.MyListScreen(this.$state, this.$onClick, this.$onValueChange, this.$onAction, this.$onCancel, this.$modifier, this.$layout, this.$onDone, composer, i, 0);
        return Unit.INSTANCE;
    }
}
