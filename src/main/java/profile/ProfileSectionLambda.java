/*
 * Recompose-scope callback that redraws ProfileHeader from the captured header state,
 * follow-button state, action handler and modifier. Each invoke passes these through in field
 * order, adds the Composer and the stored changed value with bit 0 set, and returns Unit.
 */
package profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProfileSectionLambda implements Function2 {
    public final ProfileHeaderUiState headerUiState;
    public final ProfileFollowButtonUiState followButtonUiState;
    public final Function1 onAction;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    /**
     * Both UI states are captured at construction, so a restart through this instance shows the
     * header and button as they were then.
     */
    public ProfileSectionLambda(ProfileHeaderUiState headerUiState, ProfileFollowButtonUiState followButtonUiState, Function1 onAction, androidx.compose.ui.Modifier modifier, int changed) {
        this.headerUiState = headerUiState;
        this.followButtonUiState = followButtonUiState;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).getClass();
        // e.g. changed 6 is sent as updateChangedFlags(7); the flags argument itself is unused.
        ProfileComponentsKt.ProfileHeader(this.headerUiState, this.followButtonUiState, this.onAction, this.modifier, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
