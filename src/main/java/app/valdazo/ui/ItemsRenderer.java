/*
 * Replays ContentSectionsKt.ContentList with the captured items, click action and modifier, using
 * the Composer passed in. The int argument is unboxed and ignored, and the trailing 0 is passed
 * unchanged on every call.
 */
package app.valdazo.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemsRenderer
implements Function2 {
    public final List items;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changedFlags;

    public ItemsRenderer(List list, Function0 function0, Modifier modifier, int n) {
        this.items = list;
        this.onClick = function0;
        this.modifier = modifier;
        this.changedFlags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // Setting the lowest bit of the saved flags before updateChangedFlags produces the flag
        // word passed to ContentList.
        int n = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        Function0 function0 = onClick;
        ContentSectionsKt.ContentList(items, function0, modifier, composer, n, 0);
        return Unit.INSTANCE;
    }
}
