/*
 * Zero-argument click handler that forwards one of two fixed events to a captured callback,
 * choosing by a variant number fixed at construction; each invocation returns Unit.
 */
package app.mypage;

import jp.co.ixralia.fril.ui.profile.ProfileAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OnBalanceOrSelectClick implements Function0 {
    /**
     * Only 0 is matched; every other value, such as 1 or -1, falls through to the profile-edit
     * event.
     */
    public final int $variant;
    public final Function1 $onSelect;

    public OnBalanceOrSelectClick(int variant, Function1 onSelect) {
        this.$variant = variant;
        this.$onSelect = onSelect;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The variant decides which event is sent to the callback.
        switch(this.$variant) {
            case 0: {
                this.$onSelect.invoke(MyPageEvent.Balance.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                this.$onSelect.invoke(ProfileAction.ProfileEditClicked.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
