/*
 * Captures the ten arguments of ShopProfileScreensKt.LabeledTextField plus two flag words. Each
 * invoke calls LabeledTextField with them and the Composer. flagsOne is converted with its low bit
 * set, while flagsTwo is passed as stored, with no updateChangedFlags call.
 */
package profile;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import t0.K0_2;

public final class ComposeTextLambda implements Function2 {
    public final String text;
    public final Function1 onValueChange;
    public final String label;
    public final String hint;
    public final String placeholder;
    /**
     * This is passed to LabeledTextField as an ordinary sixth argument. It is never converted and
     * is separate from flagsOne and flagsTwo.
     */
    public final int flags;
    public final Modifier modifier;
    public final String contentDescription;
    public final K0_2 style;
    public final boolean enabled;
    public final int flagsOne;
    public final int flagsTwo;

    public ComposeTextLambda(String text, Function1 onValueChange, String label,
                             String hint, String placeholder, int flags,
                             Modifier modifier, String contentDescription, K0_2 style,
                             boolean enabled, int flagsOne, int flagsTwo) {
        this.text = text;
        this.onValueChange = onValueChange;
        this.label = label;
        this.hint = hint;
        this.placeholder = placeholder;
        this.flags = flags;
        this.modifier = modifier;
        this.contentDescription = contentDescription;
        this.style = style;
        this.enabled = enabled;
        this.flagsOne = flagsOne;
        this.flagsTwo = flagsTwo;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // A first argument that is not a Composer throws ClassCastException. The Integer second
        // argument is unboxed and ignored.
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flagsOne | 1);
        // For example, flagsOne of 2 and flagsTwo of 8 arrive as updateChangedFlags(3) and 8.
        ShopProfileScreensKt.LabeledTextField(this.text, this.onValueChange, this.label, this.hint, this.placeholder, this.flags, this.modifier, this.contentDescription, this.style, this.enabled, composer, flags, this.flagsTwo);
        return Unit.INSTANCE;
    }
}
