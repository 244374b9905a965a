/*
 * Replays OrderScreens.OrderItemCard for one captured ListItem and its event callback, drawing
 * with the Composer supplied at call time.
 */
package app.valdazo.ui;

import composing.Composer;
import composing.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sell.ListItem;

public final class EventRenderer
implements Function2 {
    public final ListItem event;
    public final Function1 onEvent;
    public final int changedFlags;

    public EventRenderer(ListItem listItem, Function1 function1, int n) {
        this.event = listItem;
        this.onEvent = function1;
        this.changedFlags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // The lowest bit of the saved flags is set before updateChangedFlags; the incoming int
        // argument is unboxed and otherwise ignored.
        int n = ComposerUtils.updateChangedFlags(changedFlags | 1);
        OrderScreens.OrderItemCard(event, onEvent, composer, n);
        return Unit.INSTANCE;
    }
}
