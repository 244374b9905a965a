/*
 * Runs the TabsContent composable again with the tab list state, callbacks, modifier and dialog
 * state captured at construction. invoke takes the Composer and a second argument that must be a
 * non-null Number, ignoring its value. Two flag words go through updateChangedFlags: changed has
 * its low bit set first, and changedMask does not. Both words, every captured value and a final 0
 * are passed to HomeTabsContentKt.TabsContent.
 */
package app.home.tabs;

import app.webview.di.WebViewJavascriptInterface;

import app.ui.IconLabelPair;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LargeContentLambda implements Function2 {
    public final TabsState listState;

    public final Function0 onLoad;
    public final Function0 onRefresh;
    public final Function1 onSelect;
    public final Function1 onDelete;
    public final Function1 onOpen;
    public final Function1 onClose;

    public final WebViewJavascriptInterface menuState;
    public final Function1 onToggle;
    public final androidx.compose.ui.Modifier modifier;

    public final IconLabelPair dialogState;

    /**
     * First change-flag word. For example, 8 is passed as 9 once its low bit is set.
     */
    public final int changed;
    /**
     * Second change-flag word, passed through updateChangedFlags without setting any bit.
     */
    public final int changedMask;

    public LargeContentLambda(TabsState listState, Function0 onLoad, Function0 onRefresh, Function1 onSelect, Function1 onDelete, Function1 onOpen, Function1 onClose, WebViewJavascriptInterface menuState, Function1 onToggle, androidx.compose.ui.Modifier modifier, IconLabelPair dialogState, int changed, int changedMask) {
        this.listState = listState;
        this.onLoad = onLoad;
        this.onRefresh = onRefresh;
        this.onSelect = onSelect;
        this.onDelete = onDelete;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.menuState = menuState;
        this.onToggle = onToggle;
        this.modifier = modifier;
        this.dialogState = dialogState;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).getClass();
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int updatedChangedMask = RecomposeScopeImplKt.updateChangedFlags(changedMask);
        androidx.compose.ui.Modifier modifier = this.modifier;
        IconLabelPair dialogState = this.dialogState;
        HomeTabsContentKt.TabsContent(listState, onLoad, onRefresh, onSelect, onDelete, onOpen, onClose, menuState, onToggle, modifier, dialogState, composer, updatedChanged, updatedChangedMask, 0);
        return Unit.INSTANCE;
    }
}
