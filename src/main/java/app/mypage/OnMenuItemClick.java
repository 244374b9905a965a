/*
 * Click handler that forwards the captured item's click type to the captured callback and returns
 * Unit.
 */
package app.mypage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OnMenuItemClick implements Function0 {
    public final MyPageSection.Item $item;
    public final Function1 $onSelect;

    public OnMenuItemClick(Function1 onSelect, MyPageSection.Item item) {
        this.$onSelect = onSelect;
        this.$item = item;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The click type is read on each invocation, not at construction.
        this.$onSelect.invoke(this.$item.getClickType());
        return Unit.INSTANCE;
    }
}
