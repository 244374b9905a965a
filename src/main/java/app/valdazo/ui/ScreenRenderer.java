/*
 * Replays OrderScreens.OrderTabContent with eight captured values and the Composer passed in. The
 * int argument is unboxed and ignored, and the saved flags have their lowest bit set before
 * updateChangedFlags. The modifier and theme are read into locals first, but all values reach
 * OrderTabContent unchanged.
 */
package app.valdazo.ui;

import composing.Composer;
import composing.ComposerUtils;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import itemlist.ItemList;

public final class ScreenRenderer
implements Function2 {
    public final ItemList uiState;
    public final List items;
    public final List groups;
    public final Function1 onItemClick;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final Modifier modifier;
    public final CommentUiState theme;
    public final int changedFlags;

    /**
     * Parameters map by position: the three Function1 arguments become onItemClick, onSelect and
     * onDismiss in that order and reach OrderTabContent in that same order, so swapping two routes
     * events to the wrong handler.
     */
    public ScreenRenderer(ItemList orderListUiState, List list, List list2, Function1 function1, Function1 function12, Function1 function13, Modifier modifier, CommentUiState orderScreenTheme, int n) {
        this.uiState = orderListUiState;
        this.items = list;
        this.groups = list2;
        this.onItemClick = function1;
        this.onSelect = function12;
        this.onDismiss = function13;
        this.modifier = modifier;
        this.theme = orderScreenTheme;
        this.changedFlags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        int n = ComposerUtils.updateChangedFlags(changedFlags | 1);
        Modifier modifier = this.modifier;
        CommentUiState commentUiState = this.theme;
        OrderScreens.OrderTabContent(this.uiState, this.items, this.groups, this.onItemClick, this.onSelect, this.onDismiss, modifier, commentUiState, composer, n);
        return Unit.INSTANCE;
    }
}
