/*
 * No-argument callback that builds a new ItemClickedAction around the captured item on each invoke
 * and sends it to onAction, so each call yields a separate action object.
 */
package profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OpenDialogAction implements Function0 {
    public final Function1 onAction;
    public final app.items3.UserItems.Item item;

    public OpenDialogAction(Function1 onAction, app.items3.UserItems.Item item) {
        this.onAction = onAction;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onAction.invoke(new jp.co.ixralia.fril.ui.profile.ProfileItemAction.ItemClickedAction(this.item));
        return Unit.INSTANCE;
    }
}
