/*
 * Keeps text, a click callback, a modifier, two long values and a float, and replays
 * FeatureDialogKt.FeatureDialog with them on each invocation with a Composer. The float is stored
 * as alpha and is passed in the same position where TextButtonContent passes elevation.
 */
package app.feature;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextContentLambda implements Function2 {
    public final float alpha;
    public final long color;
    public final int flags;
    public final Function0 onClick;
    public final Modifier modifier;
    public final String text;
    public final long textColor;

    public TextContentLambda(String str, Function0 function0, Modifier modifier, long j, long j2, float f, int i) {
        this.text = str;
        this.onClick = function0;
        this.modifier = modifier;
        this.color = j;
        this.textColor = j2;
        this.alpha = f;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored flags with bit 0 set go through updateChangedFlags, the Integer argument is
        // dropped, and the 0 passed after them is constant.
        int intValue = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        FeatureDialogKt.FeatureDialog(this.text, this.onClick, this.modifier, this.color, this.textColor, this.alpha, composer, intValue, 0);
        return Unit.INSTANCE;
    }
}
