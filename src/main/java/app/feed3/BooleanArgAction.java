/*
 * Adapts a three-argument action into a one-argument Boolean callback. Each call boxes the
 * captured itemId, calls action with (itemId, payload, flag) and returns Unit.
 */
package app.feed3;

import app.itemlist.ui.FollowedUsersModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class BooleanArgAction implements Function1 {
    public final Function3 action;
    public final int itemId;
    public final FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload payload;

    public BooleanArgAction(Function3 action, int itemId, FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload payload) {
        this.action = action;
        this.itemId = itemId;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object value) {
        // A non-Boolean value fails the cast, and a null one fails at booleanValue, so action is
        // never reached in either case.
        Boolean enabled = (Boolean) value;
        enabled.booleanValue();
        Integer itemIdBox = Integer.valueOf(itemId);
        action.invoke(itemIdBox, payload, enabled);
        return Unit.INSTANCE;
    }
}
