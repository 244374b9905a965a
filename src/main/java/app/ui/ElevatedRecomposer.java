/*
 * Re-invokes AlertDialogSurface with the captured modifier, shape, two colors, elevation and
 * content slot. The composer comes from invoke, and the flags come from the captured change word
 * with bit 0 set.
 */
package app.ui;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ElevatedRecomposer implements Function2 {
    public final Modifier modifier;
    public final Shape shape;
    /**
     * Colors are carried as packed long values, the form Compose colors take on the JVM, and are
     * passed on without conversion. The two long arguments must stay in container-then-content
     * order, since swapping them still compiles.
     */
    public final long containerColor;
    public final long contentColor;
    public final float elevation;
    public final Function2 content;
    public final int changed;

    public ElevatedRecomposer(Modifier modifier, Shape shape, long containerColor, long contentColor, float elevation, Function2 content, int changed) {
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Modifier modifier = this.modifier;
        Shape shape = this.shape;
        long containerColor = this.containerColor;
        long contentColor = this.contentColor;
        float elevation = this.elevation;
        Function2 content = this.content;
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The trailing 0 is the defaults mask, so AlertDialogSurface uses every captured argument
        // as given rather than substituting any default.
        AlertDialogKt.AlertDialogSurface(modifier, shape, containerColor, contentColor, elevation, content, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
