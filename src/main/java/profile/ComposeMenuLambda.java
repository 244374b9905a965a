/*
 * Turns an action handler into a no-argument callback that passes the shared ShopListClicked
 * instance on every invoke. It returns Unit, ignoring the handler's result.
 */
package profile;

import jp.co.ixralia.fril.ui.profile.ProfileAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposeMenuLambda implements Function0 {
    public final Function1 onOpen;

    public ComposeMenuLambda(Function1 onOpen) {
        this.onOpen = onOpen;
    }

    @Override
    public final Object invoke() {
        ProfileAction.ShopListClicked action = ProfileAction.ShopListClicked.INSTANCE;
        this.onOpen.invoke(action);
        return Unit.INSTANCE;
    }
}
