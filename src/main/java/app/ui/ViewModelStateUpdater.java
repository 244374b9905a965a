/*
 * Reads the layout-direction composition local through the node and stores it in the node's
 * layoutDirection state.
 */
package app.ui;

import androidx.compose.runtime.CompositionLocal;
import layout.LayoutDirection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import node.LocalReader;
import platform.LocalProviders;

public final class ViewModelStateUpdater implements Function0 {
    public final ScrollIndicatorNode viewModel;

    public ViewModelStateUpdater(ScrollIndicatorNode viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        CompositionLocal layoutDirectionLocal = LocalProviders.LayoutDirectionLocal;
        ScrollIndicatorNode dep = this.viewModel;
        // The value is cast to LayoutDirection. Each invoke reads it again, so later calls pick up
        // a changed direction.
        LayoutDirection direction = (LayoutDirection) LocalReader.read(dep, layoutDirectionLocal);
        dep.layoutDirection.setValue(direction);
        return Unit.INSTANCE;
    }
}
