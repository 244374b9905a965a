/*
 * Creates a fresh ToggleState with both of its flags false on every call.
 */
package app.review;

import kotlin.jvm.functions.Function0;

public final class StateHolderFactory implements Function0<ToggleState> {
    @Override
    public final ToggleState invoke() {
        return new ToggleState(false, false);
    }
}
