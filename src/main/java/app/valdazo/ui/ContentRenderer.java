/*
 * Captures the arguments of an ActionButton call and replays it when invoked with a Composer: the
 * int argument is unboxed and ignored, the saved flags get their lowest bit set before
 * updateChangedFlags, and the trailing 0 is passed unchanged on every call.
 */
package app.valdazo.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentRenderer
implements Function2 {
    public final Function0 content;
    public final Modifier modifier;
    public final int changedFlags;

    public ContentRenderer(Function0 function0, Modifier modifier, int n) {
        this.content = function0;
        this.modifier = modifier;
        this.changedFlags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        int n = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ContentSectionsKt.ActionButton(content, modifier, composer, n, 0);
        return Unit.INSTANCE;
    }
}
