/*
 * Stores the arguments of FeatureDialogKt.FeatureDialogWithExtra (text, click callback, modifier,
 * two long values, a float and a three-argument composable) and replays that call each time it is
 * invoked with a Composer.
 */
package app.feature;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;


import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

public final class TextButtonContent implements Function2 {
    public final long color;
    public final float elevation;
    public final int flags;
    public final Function0 onClick;
    public final Modifier modifier;
    public final Function3 style;
    public final String text;
    public final long textColor;

    public TextButtonContent(String str, Function0 function0, Modifier modifier, long j, long j2, float f, Function3 composableLambda, int i) {
        this.text = str;
        this.onClick = function0;
        this.modifier = modifier;
        this.color = j;
        this.textColor = j2;
        this.elevation = f;
        this.style = composableLambda;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on and updateChangedFlags is applied; the Integer argument is ignored.
        int intValue = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The style field goes in as the Function3 parameter, and the trailing 0 is passed
        // unchanged as the last int argument on every call.
        FeatureDialogKt.FeatureDialogWithExtra(this.text, this.onClick, this.modifier, this.color, this.textColor, this.elevation, this.style, composer, intValue, 0);
        return Unit.INSTANCE;
    }
}
