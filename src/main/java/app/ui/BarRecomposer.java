/*
 * Re-invokes AlertScaffold with the style, layout, callbacks, slots and flag words captured at
 * construction, plus the composer passed to invoke. The fields are final and are re-read on every
 * call, so repeated invocations always pass the same arguments; only the composer can differ.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BarRecomposer implements Function2 {
    public final AlertType style;
    public final Modifier modifier;
    public final Shape shape;
    public final float elevation;
    public final AlertSize size;
    public final AlertAction animation;
    public final Function0 onClick;
    public final Function2 leading;
    public final Function2 trailing;
    /**
     * Declared as a ComposableLambda but handed to AlertScaffold cast to Function3. If the stored
     * lambda does not implement Function3, invoke fails with a ClassCastException.
     */
    public final ComposableLambda content;
    public final int changed;
    /**
     * Forwarded unchanged as AlertScaffold's defaults mask, so parameters the first caller left to
     * their defaults are treated the same way on the repeated call.
     */
    public final int defaults;

    public BarRecomposer(AlertType style, Modifier modifier, Shape shape, float elevation, AlertSize size, AlertAction animation, Function0 onClick, Function2 leading, Function2 trailing, ComposableLambda content, int changed, int defaults) {
        this.style = style;
        this.modifier = modifier;
        this.shape = shape;
        this.elevation = elevation;
        this.size = size;
        this.animation = animation;
        this.onClick = onClick;
        this.leading = leading;
        this.trailing = trailing;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        AlertType style = this.style;
        Modifier modifier = this.modifier;
        Shape shape = this.shape;
        AlertSize size = this.size;
        AlertAction animation = this.animation;
        Function0 onClick = this.onClick;
        Function2 leading = this.leading;
        Function2 trailing = this.trailing;
        ComposableLambda content = this.content;
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // elevation goes straight from the field. Only the change word gets bit 0 set before
        // updateChangedFlags, and defaults goes through as captured.
        AlertComposablesKt.AlertScaffold(style, modifier, shape, this.elevation, size, animation, onClick, leading, trailing, (Function3) content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
