/*
 * Captures an action callback, a Modifier, a NavHostController, a KatabanSearchViewModel and a
 * change mask so NavGraph can be re-run with them once a Composer is supplied; invoke ignores its
 * int argument.
 */
package app.button;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.navigation.NavHostController;

import androidx.compose.ui.Modifier;

import app.feed2.KatabanSearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavGraphComposableWrapper implements Function2 {
    public final Function1 $onAction;
    public final Modifier $modifier;
    /**
     * Despite its name this field holds the NavHostController, passed to NavGraph as its third
     * argument.
     */
    public final NavHostController $colors;
    /**
     * Despite its name this holds the KatabanSearchViewModel, passed fourth.
     */
    public final KatabanSearchViewModel $typography;
    public final int $$changed;

    public NavGraphComposableWrapper(Function1 function1, Modifier modifier, NavHostController navigationController, KatabanSearchViewModel katabanSearchViewModel, int i) {
        this.$onAction = function1;
        this.$modifier = modifier;
        this.$colors = navigationController;
        this.$typography = katabanSearchViewModel;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 marks the repeated call as forced.
        i = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        NavigationKt.NavGraph(this.$onAction, this.$modifier, this.$colors, this.$typography, composer, i, 0);
        return Unit.INSTANCE;
    }
}
