/*
 * Runs the HomeScreen composable again with the arguments captured at construction. invoke
 * receives the Composer and a second argument that must be a non-null Number, but its value is
 * ignored. It sets the low bit of the stored changed flags, passes them through
 * updateChangedFlags, and calls HomeTabsContentKt.HomeScreen with every captured value plus a
 * final 0.
 */
package app.home.tabs;

import app.webview.di.WebViewJavascriptInterface;

import app.ui.IconLabelPair;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionContentLambda implements Function2 {
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final Function1 onItemSelect;
    public final Function1 onItemDismiss;
    public final WebViewJavascriptInterface scrollState;
    public final Function1 onHeaderClick;
    public final androidx.compose.ui.Modifier modifier;

    public final HomeTabsViewModel pageState;
    public final IconLabelPair colors;
    /**
     * Change flags from the original call. For example, 4 becomes 5 once invoke sets the low bit.
     */
    public final int changed;

    public ActionContentLambda(Function1 onItemClick, Function1 onItemLongClick, Function1 onItemSelect, Function1 onItemDismiss, WebViewJavascriptInterface scrollState, Function1 onHeaderClick, androidx.compose.ui.Modifier modifier, HomeTabsViewModel pageState, IconLabelPair colors, int changed) {
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onItemSelect = onItemSelect;
        this.onItemDismiss = onItemDismiss;
        this.scrollState = scrollState;
        this.onHeaderClick = onHeaderClick;
        this.modifier = modifier;
        this.pageState = pageState;
        this.colors = colors;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).getClass();
        // updateChangedFlags may rewrite the flags further before they reach HomeScreen.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        HomeTabsViewModel pageState = this.pageState;
        IconLabelPair colors = this.colors;
        HomeTabsContentKt.HomeScreen(onItemClick, onItemLongClick, onItemSelect, onItemDismiss, scrollState, onHeaderClick, modifier, pageState, colors, composer, updatedChanged, 0);
        return Unit.INSTANCE;
    }
}
