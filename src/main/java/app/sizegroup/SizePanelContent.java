/*
 * Holds the arguments of a SizeListScreenKt.SizeListScreen call and replays it when invoked with a
 * Composer. Unlike the similar wrappers, it also captures the caller's default mask and passes it
 * through, so parameters that were left at their defaults stay that way. The changed flags are
 * recomputed on each invoke.
 */
package app.sizegroup;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SizePanelContent implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final SizeListUiState $model;
    public final Function3 $modelContainerEdgeToEdge;
    public final Modifier $modifier;
    public final Function2 $onSizeClick;
    public final Function0 $useScrollIndicator;

    public SizePanelContent(SizeListUiState model, Function0 useScrollIndicator, Modifier modifier, Function3 modelContainerEdgeToEdge, Function2 onSizeClick, int changed, int defaults) {
        this.$model = model;
        this.$useScrollIndicator = useScrollIndicator;
        this.$modifier = modifier;
        this.$modelContainerEdgeToEdge = modelContainerEdgeToEdge;
        this.$onSizeClick = onSizeClick;
        this.$$changed = changed;
        // In Compose's default mask, each set bit marks a parameter whose default value should be
        // used instead of the passed value. For example, a mask of 0b100 would leave only the
        // third parameter at its default.
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Bit 0 forces the screen to recompose, and the Integer passed to invoke is discarded
        // after its type check.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        SizeListScreenKt.SizeListScreen(this.$model, this.$useScrollIndicator, this.$modifier, this.$modelContainerEdgeToEdge, this.$onSizeClick, composer, changed, this.$$default);
        return Unit.INSTANCE;
    }
}
