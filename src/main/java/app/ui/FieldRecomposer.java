/*
 * Re-invokes HighlightText with the captured text, modifier, style, color, line limits and the
 * previous/next callbacks. The composer comes from invoke, and the captured change word has bit 0
 * set to force the call.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FieldRecomposer implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final TextStyle textStyle;
    public final long color;
    /**
     * minLines and maxLines are both ints passed side by side, so their order matters and a swap
     * would not be caught at compile time.
     */
    public final int minLines;
    public final int maxLines;
    public final Function1 onPrevious;
    public final Function1 onNext;

    /**
     * changed arrives last here and is stored into the field declared below the constructor.
     */
    public FieldRecomposer(String text, Modifier modifier, TextStyle textStyle, long color, int minLines, int maxLines, Function1 onPrevious, Function1 onNext, int changed) {
        this.text = text;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.color = color;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.changed = changed;
    }

    public final int changed;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        String text = this.text;
        Modifier modifier = this.modifier;
        Function1 onPrevious = this.onPrevious;
        Function1 onNext = this.onNext;
        TextStyle textStyle = this.textStyle;
        long color = this.color;
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Note that textStyle precedes color in this call, unlike the local reads above. The final
        // 0 marks no parameter as defaulted, so the captured line limits are used exactly.
        HighlightTextKt.HighlightText(text, modifier, textStyle, color, this.minLines, this.maxLines, onPrevious, onNext, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
