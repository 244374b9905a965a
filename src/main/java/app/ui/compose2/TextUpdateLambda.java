/*
 * Acts as the restart callback for showOptionalText. It stores the text, the modifier, the content
 * slot and two int flag sets, and replays the call with them on each invocation.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextUpdateLambda implements Function2<Object, Object, Object> {
    public final String text;
    public final Modifier modifier;
    public final Function2 content;
    public final int changed;
    /**
     * Passed through unchanged on restart, unlike changed.
     */
    public final int flags;

    public TextUpdateLambda(String str, Modifier modifier, Function2 function2, int i, int i2) {
        this.text = str;
        this.modifier = modifier;
        this.content = function2;
        this.changed = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Only changed gets the force bit and goes through updateChangedFlags; flags is forwarded
        // as captured.
        ComposeWidgets.showOptionalText(this.text, this.modifier, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
        return Unit.INSTANCE;
    }
}
