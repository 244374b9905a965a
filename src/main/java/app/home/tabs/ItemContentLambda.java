/*
 * Runs the TabContent composable again with the tab item and callbacks captured at construction.
 * invoke takes the Composer and a second argument that must be a non-null Number, ignoring its
 * value. The stored changed flags get their low bit set and go through updateChangedFlags. They
 * are then passed with every captured value to HomeTabsContentKt.TabContent. Unlike the other
 * restart lambdas here, no trailing default mask is passed.
 */
package app.home.tabs;

import app.listing.ListingTab;

import app.webview.di.WebViewJavascriptInterface;

import app.ui.IconLabelPair;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

//Tab Content

public final class ItemContentLambda implements Function2 {
    public final ListingTab item;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final Function1 onDelete;
    public final Function1 onEdit;
    public final Function1 onShare;

    public final WebViewJavascriptInterface menuState;
    public final Function1 onToggle;
    public final IconLabelPair dialogState;
    /**
     * Change flags from the original call. A stored value of 2 reaches updateChangedFlags as 3.
     */
    public final int changed;

    public ItemContentLambda(ListingTab item, Function0 onDismiss, Function1 onSelect, Function1 onDelete, Function1 onEdit, Function1 onShare, WebViewJavascriptInterface menuState, Function1 onToggle, IconLabelPair dialogState, int changed) {
        this.item = item;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.onDelete = onDelete;
        this.onEdit = onEdit;
        this.onShare = onShare;
        this.menuState = menuState;
        this.onToggle = onToggle;
        this.dialogState = dialogState;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).getClass();
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        HomeTabsContentKt.TabContent(item, onDismiss, onSelect, onDelete, onEdit, onShare, menuState, onToggle, dialogState, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
