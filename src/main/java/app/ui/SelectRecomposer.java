/*
 * Re-invokes CheckboxRowDefault with the captured selected state, change callback, modifier,
 * enabled flag and label slot. The composer comes from invoke, and the captured flags have bit 0
 * set.
 */
package app.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectRecomposer implements Function2 {
    /**
     * A snapshot taken at construction. Every repeated call draws this same value until a new
     * instance is built.
     */
    public final boolean selected;
    public final Function1 onCheckedChange;
    public final Modifier modifier;
    /**
     * selected and enabled are both booleans in separate positions, so a swap compiles but inverts
     * their meaning.
     */
    public final boolean enabled;
    public final Function2 composableLambda;
    public final int changed;
    public final int defaults;

    public SelectRecomposer(boolean selected, Function1 onCheckedChange, Modifier modifier, boolean enabled, Function2 composableLambda, int changed, int defaults) {
        this.selected = selected;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.composableLambda = composableLambda;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        boolean selected = this.selected;
        Function1 onCheckedChange = this.onCheckedChange;
        Modifier modifier = this.modifier;
        boolean enabled = this.enabled;
        Function2 composableLambda = this.composableLambda;
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // defaults goes through unchanged as the last argument, after the forced change word.
        ComponentsKt.CheckboxRowDefault(selected, onCheckedChange, modifier, enabled, composableLambda, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
