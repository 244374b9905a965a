/*
 * Composable content that redraws ListingComposables.PaddedBox with a saved modifier,
 * PaddingValues and inner composable lambda.
 */
package app.exhibit;

import layout.PaddingValues;

import runtime.Composer;
import runtime.ComposerUtils;

import lambdas.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PickerStateContent implements Function2 {
    public final androidx.compose.ui.d_2 modifier;
    public final PaddingValues state;
    public final ComposableLambda options;
    public final int flags;
    /**
     * A second flag value, passed to PaddedBox unchanged after the changed mask.
     */
    public final int extra;

    public PickerStateContent(androidx.compose.ui.d_2 modifier, PaddingValues paddingValues, ComposableLambda composableLambda, int flags, int extra) {
        this.modifier = modifier;
        this.state = paddingValues;
        this.options = composableLambda;
        this.flags = flags;
        this.extra = extra;
    }

    public final Object invoke(Object composer, Object value) {
        ((Integer) value).intValue();
        // Only flags goes through updateChangedFlags, after bit 0 is set (8 becomes 9); extra is
        // passed exactly as stored.
        int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
        ComposableLambda content = this.options;
        int extra = this.extra;
        ListingComposables.PaddedBox(this.modifier, this.state, content, (Composer) composer, changed, extra);
        return Unit.INSTANCE;
    }
}
