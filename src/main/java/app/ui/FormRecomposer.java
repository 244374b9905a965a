/*
 * Re-invokes Alert with a style, title, layout values, click handler, leading and trailing slots,
 * a caption and two change-flag words. All values are captured at construction and passed in the
 * callee's order, with the composer taken from invoke.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FormRecomposer implements Function2 {
    public final AlertType style;
    /**
     * title and caption are both Strings and sit in separate positions in the call. Exchanging
     * them compiles but shows each text in the other's place.
     */
    public final String title;
    public final Modifier modifier;
    public final Shape shape;
    public final float elevation;
    public final AlertSize size;
    public final AlertAction animation;
    public final Function0 onClick;
    public final Function2 leading;
    public final String caption;
    public final Function2 trailing;
    public final int changed;
    /**
     * Second change-flag word, covering the parameters that do not fit in changed. It is forwarded
     * through updateChangedFlags as captured.
     */
    public final int changed1;
    public final int defaults;

    public FormRecomposer(AlertType style, String title, Modifier modifier, Shape shape, float elevation, AlertSize size, AlertAction animation, Function0 onClick, Function2 leading, String caption, Function2 trailing, int changed, int changed1, int defaults) {
        this.style = style;
        this.title = title;
        this.modifier = modifier;
        this.shape = shape;
        this.elevation = elevation;
        this.size = size;
        this.animation = animation;
        this.onClick = onClick;
        this.leading = leading;
        this.caption = caption;
        this.trailing = trailing;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        AlertType style = this.style;
        String title = this.title;
        Modifier modifier = this.modifier;
        Shape shape = this.shape;
        AlertSize size = this.size;
        AlertAction animation = this.animation;
        Function0 onClick = this.onClick;
        Function2 leading = this.leading;
        String caption = this.caption;
        Function2 trailing = this.trailing;
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // Only the first flag word has bit 0 ORed in, which forces the call; changed1 is adjusted
        // but not forced. defaults passes through unchanged.
        AlertComposablesKt.Alert(style, title, modifier, shape, this.elevation, size, animation, onClick, leading, caption, trailing, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
