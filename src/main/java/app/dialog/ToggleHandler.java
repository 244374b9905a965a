/*
 * Boolean callback for SelectItemStatusViewModel. It sets the mediator to true when the incoming
 * value is true or getHasChanged reports a change, and to false only when both are false.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleHandler implements Function1<Boolean, Unit> {
    public final SelectItemStatusViewModel owner;

    public ToggleHandler(SelectItemStatusViewModel viewModel) {
        owner = viewModel;
    }

    @Override
    public final Unit invoke(Boolean value) {
        SelectItemStatusViewModel viewModel = owner;
        viewModel.mediator.setValue(Boolean.valueOf(value.booleanValue() || viewModel.getHasChanged()));
        return Unit.INSTANCE;
    }
}
