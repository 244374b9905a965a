/*
 * Repeats a pullRefreshBox call with captured booleans, a toggle callback, a modifier and a
 * content slot. The values are reordered from constructor order into the callee's order, with the
 * composer from invoke.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for pullRefreshBox, with the flag words passed after the composer as that
 * callee expects.
 */
public final class ToggleRecomposer implements Function2 {
    public final boolean enabled;
    public final Function0 onToggle;
    public final Modifier modifier;
    public final boolean checked;
    /**
     * Cast to Function2 at the call. The stored lambda must implement that interface or invoke
     * throws a ClassCastException.
     */
    public final ComposableLambda composableLambda;
    /**
     * Passed through untouched as pullRefreshBox's defaults mask.
     */
    public final int defaults;
    public final int changed;

    /**
     * The constructor takes changed, defaults, the lambda, modifier and onToggle before the two
     * booleans, an order that differs from both the fields and the call.
     */
    public ToggleRecomposer(int changed, int defaults, ComposableLambda composableLambda, Modifier modifier, Function0 onToggle, boolean enabled, boolean checked) {
        this.enabled = enabled;
        this.onToggle = onToggle;
        this.modifier = modifier;
        this.checked = checked;
        this.composableLambda = composableLambda;
        this.defaults = defaults;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        boolean enabled = this.enabled;
        Function0 onToggle = this.onToggle;
        Modifier modifier = this.modifier;
        boolean checked = this.checked;
        ComposableLambda composableLambda = this.composableLambda;
        int defaults = this.defaults;
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // Built from the captured change word with bit 0 set. The int passed to invoke is not what
        // reaches pullRefreshBox.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // enabled and checked are both booleans in this call, so keep their places, or the two
        // states swap silently.
        PullRefreshContainerKt.pullRefreshBox(checked, onToggle, modifier, enabled, (Function2) composableLambda, composer, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
