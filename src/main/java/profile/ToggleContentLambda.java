/*
 * Recompose-scope callback that redraws FollowButton with the captured following and enabled
 * states, click handler and modifier.
 */
package profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleContentLambda implements Function2 {
    /**
     * isFollowing and isEnabled are both booleans, so swapping them at construction compiles but
     * shows one state as the other.
     */
    public final boolean isFollowing;
    public final boolean isEnabled;
    public final Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    public ToggleContentLambda(boolean isFollowing, boolean isEnabled, Function0 onClick, androidx.compose.ui.Modifier modifier, int changed) {
        this.isFollowing = isFollowing;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).getClass();
        // Both flags are fixed per instance; only changed is altered, e.g. 2 is sent as
        // updateChangedFlags(3).
        ProfileScreensKt.FollowButton(this.isFollowing, this.isEnabled, this.onClick, this.modifier, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
