/*
 * Repeats a clearableTextField call. It reorders the captured values from constructor order (flags
 * first, then content, modifier, click handler and booleans) into the callee's order, with the
 * content slot first.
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
 * Restart lambda for clearableTextField, whose content arguments come before the composer and
 * the flag words.
 */
public final class FlagRecomposer implements Function2 {
    public final int changed;
    /**
     * Forwarded unchanged as the callee's defaults mask, so parameters defaulted on the first call
     * stay defaulted.
     */
    public final int defaults;
    /**
     * Stored as a ComposableLambda and cast to Function2 at the call. If the lambda does not
     * implement Function2, invoke throws a ClassCastException.
     */
    public final ComposableLambda composableLambda;
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean enabled;
    public final boolean singleLine;

    /**
     * The two leading ints are changed then defaults. Passing them the other way round compiles
     * but forwards the wrong masks.
     */
    public FlagRecomposer(int changed, int defaults, ComposableLambda composableLambda, Modifier modifier, Function0 onClick, boolean enabled, boolean singleLine) {
        this.changed = changed;
        this.defaults = defaults;
        this.composableLambda = composableLambda;
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.singleLine = singleLine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int changed = this.changed;
        ComposableLambda composableLambda = this.composableLambda;
        boolean singleLine = this.singleLine;
        int defaults = this.defaults;
        Modifier modifier = this.modifier;
        Function0 onClick = this.onClick;
        boolean enabled = this.enabled;
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // The captured flags are reused rather than the invoke argument, with bit 0 set so the
        // call is not skipped.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // enabled and singleLine are both booleans, so reordering them would compile but silently
        // swap behaviour.
        ClearableTextFieldKt.clearableTextField((Function2) composableLambda, onClick, enabled, modifier, singleLine, composer, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
