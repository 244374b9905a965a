/*
 * Builds a new OrderSettingState with false on every invoke call; nothing is cached.
 */
package app.ui.dialog;

import kotlin.jvm.functions.Function0;

public final class DefaultStateFactory implements Function0<OrderSettingState> {
    @Override
    public final OrderSettingState invoke() {
        return new OrderSettingState(false);
    }
}
