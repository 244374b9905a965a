/*
 * Callback that sends the Header item kind to a captured handler, but only while the captured form
 * state reports loading; otherwise it does nothing.
 */
package app.settings.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class ConditionalDispatch implements Function0 {
    public final /* synthetic */ AddressFormState state;
    public final /* synthetic */ Function1 onShow;

    public /* synthetic */ ConditionalDispatch(AddressFormState state, Function1 onShow) {
        this.state = state;
        this.onShow = onShow;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.state.isLoading()) {
            this.onShow.invoke(SettingsItemKind.Header.INSTANCE);
        }
        // Both branches end here with Unit, so a caller cannot tell whether the handler ran.
        return Unit.INSTANCE;
    }
}
