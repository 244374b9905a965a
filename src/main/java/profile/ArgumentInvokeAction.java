/*
 * No-argument callback that binds one DropdownType to a one-argument handler: each invoke calls
 * onSelect with that same captured value and returns Unit, dropping onSelect's result.
 */
package profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ArgumentInvokeAction implements Function0 {
    public final Function1 onSelect;
    public final DropdownType dropdownType;

    public ArgumentInvokeAction(Function1 onSelect, DropdownType dropdownType) {
        this.onSelect = onSelect;
        this.dropdownType = dropdownType;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onSelect.invoke(this.dropdownType);
        return Unit.INSTANCE;
    }
}
