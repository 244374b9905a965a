/*
 * One-argument callback that sends onAction a new LikeClickedAction wrapping the captured item;
 * true and false lead to the same action.
 */
package profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackLambda implements Function1 {
    public final Function1 onAction;
    public final app.items3.UserItems.Item item;

    public BooleanCallbackLambda(Function1 onAction, app.items3.UserItems.Item item) {
        this.onAction = onAction;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        ((Boolean) value).getClass();
        this.onAction.invoke(new jp.co.ixralia.fril.ui.profile.ProfileItemAction.LikeClickedAction(this.item));
        return Unit.INSTANCE;
    }
}
