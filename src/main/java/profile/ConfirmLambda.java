/*
 * Recompose-scope callback that redraws UserInfoSection with the captured pager data and the
 * confirm and cancel handlers. The handlers are passed through untouched, and only the changed
 * value is altered, with bit 0 set.
 */
package profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfirmLambda implements Function2 {
    public final ProfileUserInfoPagerUiData pagerUiData;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final int changed;

    public ConfirmLambda(ProfileUserInfoPagerUiData pagerUiData, Function0 onConfirm, Function0 onCancel, int changed) {
        this.pagerUiData = pagerUiData;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).intValue();
        // onConfirm and onCancel share one type, so swapping them here or in the constructor still
        // compiles but gives each role the other's handler.
        ProfileComponentsKt.UserInfoSection(this.pagerUiData, this.onConfirm, this.onCancel, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
