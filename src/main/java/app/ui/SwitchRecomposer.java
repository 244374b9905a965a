/*
 * Re-invokes LikeIcon with the captured liked state, change callback, modifier, enabled flag and
 * size, plus the composer from invoke. The change word has bit 0 set to force the call, and the
 * defaults mask passes through.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import jp.co.ixralia.fril.ui.components.LikeIconKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchRecomposer implements Function2 {
    /**
     * Fixed at construction. A new instance is needed for a later call to show a different state.
     */
    public final boolean liked;
    public final Function1 onLikeChange;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * A float passed straight through as LikeIcon's size argument.
     */
    public final float size;
    public final int changed;
    public final int defaults;

    public SwitchRecomposer(boolean liked, Function1 onLikeChange, Modifier modifier, boolean enabled, float size, int changed, int defaults) {
        this.liked = liked;
        this.onLikeChange = onLikeChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.size = size;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        boolean liked = this.liked;
        Function1 onLikeChange = this.onLikeChange;
        Modifier modifier = this.modifier;
        boolean enabled = this.enabled;
        float size = this.size;
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // liked and enabled are both booleans, in the first and fourth positions. Keeping that
        // order stops one from taking the other's role.
        LikeIconKt.LikeIcon(liked, onLikeChange, modifier, enabled, size, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
