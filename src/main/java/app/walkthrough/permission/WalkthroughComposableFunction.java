/*
 * Function that calls PermissionScreen again with the captured content lambda, modifier and
 * PhotoWalkthroughViewModel, using the Composer it receives. Its flags are ORed with 1 and passed
 * through updateChangedFlags, and the final argument is always the literal 0. The view model is
 * held in a field named onDone and is passed as the third argument.
 */
package app.walkthrough.permission;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import jp.co.ixralia.fril.ui.walkthrough.PhotoWalkthroughViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WalkthroughComposableFunction implements Function2 {
    public final Function1 content;
    public final int flags;
    public final Modifier modifier;
    public final PhotoWalkthroughViewModel onDone;

    public WalkthroughComposableFunction(Function1 function1, Modifier modifier, PhotoWalkthroughViewModel photoWalkthroughViewModel, int i) {
        this.content = function1;
        this.modifier = modifier;
        this.onDone = photoWalkthroughViewModel;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Function1 function1 = this.content;
        Modifier modifier = this.modifier;
        WalkthroughPermissionKt.PermissionScreen(function1, modifier, this.onDone, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
