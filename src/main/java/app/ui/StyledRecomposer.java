/*
 * Re-invokes AlertDialogContainer with the captured lambda, modifier, content slot, four-argument
 * actions slot, shape value, two colors and elevation. The composer comes from invoke, and the
 * flags come from the captured change word with bit 0 set.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class StyledRecomposer implements Function2 {
    /**
     * Passed as a ComposableLambda, without the cast that other call sites here apply.
     */
    public final ComposableLambda composableLambda;
    public final Modifier modifier;
    public final Function2 content;
    /**
     * A four-argument slot handed on without being called here.
     */
    public final Function4 actions;
    public final Z0.V0_2 shape;
    /**
     * Packed color values. Container comes before content, and the two longs swap silently if
     * reordered.
     */
    public final long containerColor;
    public final long contentColor;
    public final float elevation;
    public final int changed;

    public StyledRecomposer(ComposableLambda composableLambda, Modifier modifier, Function2 content, Function4 actions, Z0.V0_2 shape, long containerColor, long contentColor, float elevation, int changed) {
        this.composableLambda = composableLambda;
        this.modifier = modifier;
        this.content = content;
        this.actions = actions;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        ComposableLambda composableLambda = this.composableLambda;
        Modifier modifier = this.modifier;
        Function2 content = this.content;
        Function4 actions = this.actions;
        Z0.V0_2 shape = this.shape;
        long containerColor = this.containerColor;
        long contentColor = this.contentColor;
        float elevation = this.elevation;
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // AlertDialogContainer takes a single change word and no defaults mask, so every captured
        // value is used as given.
        AlertDialogKt.AlertDialogContainer(composableLambda, modifier, content, actions, shape, containerColor, contentColor, elevation, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
