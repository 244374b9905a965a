/*
 * Click handler that, each time it is invoked, passes the Reload event singleton to the captured
 * callback and returns Unit; it holds no other state.
 */
package app.mypage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OnReloadClick implements Function0 {
    public final Function1 $onSelect;

    public OnReloadClick(Function1 onSelect) {
        this.$onSelect = onSelect;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$onSelect.invoke(MyPageEvent.Reload.INSTANCE);
        return Unit.INSTANCE;
    }
}
