/*
 * Re-invokes TitleText with the captured text, modifier, foreground and background colors, text
 * style and padding. The flags are rebuilt from the captured change word with bit 0 set, and the
 * defaults mask passes through as captured.
 */
package app.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelRecomposer implements Function2 {
    public final String text;
    public final Modifier modifier;
    /**
     * color and backgroundColor are adjacent long values; their order in the call decides which
     * one paints the text and which one paints the background.
     */
    public final long color;
    public final long backgroundColor;
    public final TextStyle textStyle;
    public final PaddingValues padding;
    public final int changed;
    /**
     * Forwarded as TitleText's defaults mask, so parameters the first caller omitted are defaulted
     * again rather than taken from these fields.
     */
    public final int defaults;

    public LabelRecomposer(String text, Modifier modifier, long color, long backgroundColor, TextStyle textStyle, PaddingValues padding, int changed, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.textStyle = textStyle;
        this.padding = padding;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        String text = this.text;
        Modifier modifier = this.modifier;
        TextStyle textStyle = this.textStyle;
        PaddingValues padding = this.padding;
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The colors are read directly from the fields, and the forced change word is passed
        // before the defaults mask.
        ComponentsKt.TitleText(text, modifier, this.color, this.backgroundColor, textStyle, padding, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
