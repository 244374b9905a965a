/*
 * Turns a two-argument action into a no-argument one by fixing its arguments. Each run passes the
 * boxed itemId and the stored payload to action and returns Unit.
 */
package app.feed3;

import app.itemlist.ui.FollowedUsersModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RetryRequestCallback implements Function0 {
    public final Function2 action;
    public final int itemId;
    public final FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload payload;

    public RetryRequestCallback(Function2 action, int itemId, FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload payload) {
        this.action = action;
        this.itemId = itemId;
        this.payload = payload;
    }

    @Override
    public Object invoke() {
        // The payload is not checked, so a null stored payload is handed to action unchanged.
        Integer itemIdBox = Integer.valueOf(itemId);
        action.invoke(itemIdBox, payload);
        return Unit.INSTANCE;
    }
}
