/*
 * Function that calls PageIndicator again with the captured value, style and onChange callback,
 * using the Composer it receives. The captured flags are first ORed with 1 and run through
 * ComposerUtils.updateChangedFlags. The Integer second argument is cast but not forwarded.
 */
package app.gallery;

import runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLayoutFunction implements Function2 {
    public final int flags;
    public final Function1 onChange;
    public final int style;
    public final int value;

    public ComposableLayoutFunction(int i, int i2, Function1 function1, int i3) {
        this.value = i;
        this.style = i2;
        this.onChange = function1;
        this.flags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
        int i = this.value;
        int i2 = this.style;
        GalleryKt.PageIndicator(i, i2, this.onChange, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
