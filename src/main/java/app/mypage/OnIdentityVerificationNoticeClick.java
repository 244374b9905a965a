/*
 * Click handler that, each time it is invoked, passes the IdentityVerificationNotice event
 * singleton to the captured callback and returns Unit; it keeps no other state.
 */
package app.mypage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OnIdentityVerificationNoticeClick implements Function0 {
    public final Function1 $onSelect;

    public OnIdentityVerificationNoticeClick(Function1 onSelect) {
        this.$onSelect = onSelect;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$onSelect.invoke(MyPageEvent.IdentityVerificationNotice.INSTANCE);
        return Unit.INSTANCE;
    }
}
