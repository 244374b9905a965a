/*
 * Function that calls ThumbnailItem again with the captured text, enabled flag and click callback,
 * using the Composer it is given. Before the call, the captured flags are ORed with 1 and passed
 * through ComposerUtils.updateChangedFlags; the Integer argument is only unboxed.
 */
package app.gallery;

import runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextComposableFunction implements Function2 {
    public final boolean enabled;
    public final int flags;
    public final Function0 onClick;
    public final String text;

    public TextComposableFunction(String str, boolean z, Function0 function0, int i) {
        this.text = str;
        this.enabled = z;
        this.onClick = function0;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
        String str = this.text;
        GalleryKt.ThumbnailItem(str, this.enabled, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
