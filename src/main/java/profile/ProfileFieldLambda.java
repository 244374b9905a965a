/*
 * Recompose-scope callback that redraws ProfileInfoPanel for one captured item with its action
 * handler.
 */
package profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProfileFieldLambda implements Function2 {
    public final model.ItemUiModel.Item item;
    public final Function1 onAction;
    public final int changed;

    /**
     * The item is fixed per instance, so each panel's restart callback must be built with its own
     * item.
     */
    public ProfileFieldLambda(model.ItemUiModel.Item item, Function1 onAction, int changed) {
        this.item = item;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).intValue();
        // The item and handler pass through untouched; only changed is altered, e.g. 0 is sent as
        // updateChangedFlags(1).
        jp.co.ixralia.fril.ui.profile.ProfileComposables.ProfileInfoPanel(this.item, this.onAction, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
