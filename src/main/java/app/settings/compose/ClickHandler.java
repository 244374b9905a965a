/*
 * Click callback that passes the Frequency settings-item kind to a captured selection handler on
 * each invocation and returns Unit; it keeps no other state.
 */
package app.settings.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class ClickHandler implements Function0 {
    public final /* synthetic */ Function1 onSelect;

    public /* synthetic */ ClickHandler(Function1 onSelect) {
        this.onSelect = onSelect;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onSelect.invoke(SettingsItemKind.Frequency.INSTANCE);
        return Unit.INSTANCE;
    }
}
