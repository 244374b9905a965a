/*
 * Function that calls PermissionRequestContent again with the captured enabled flag, click
 * callback and modifier, using the Composer it receives. The flags field is ORed with 1 and passed
 * through RecomposeScopeImplKt.updateChangedFlags. The field named index goes through unchanged as
 * the last argument, and the Integer second argument is unboxed but not forwarded.
 */
package app.walkthrough.permission;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WalkthroughButtonFunction implements Function2 {
    public final boolean enabled;
    public final int flags;
    public final int index;
    public final Modifier modifier;
    public final Function0 onClick;

    public WalkthroughButtonFunction(boolean z, Function0 function0, Modifier modifier, int i, int i2) {
        this.enabled = z;
        this.onClick = function0;
        this.modifier = modifier;
        this.flags = i;
        this.index = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        boolean z = this.enabled;
        Function0 function0 = this.onClick;
        Modifier modifier = this.modifier;
        WalkthroughPermissionKt.PermissionRequestContent(z, function0, modifier, composer, updateChangedFlags, this.index);
        return Unit.INSTANCE;
    }
}
