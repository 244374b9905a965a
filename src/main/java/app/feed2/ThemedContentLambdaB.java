/*
 * Compose restart lambda that runs SearchField again with the brand list, controller, content slot
 * and modifier captured at construction, plus the composer passed to invoke. The content slot is
 * only handed on. The changed argument must be a non-null Integer; its value is ignored in favour
 * of the captured flags.
 */
package app.feed2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import list.BrandList;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ThemedContentLambdaB implements Function2 {
    public final BrandList theme;
    public final WalkthroughState controller;
    public final Function2 content;
    public final Modifier modifier;
    public final int changedFlags;

    public ThemedContentLambdaB(BrandList brandList, WalkthroughState walkthroughState, Function2 content, Modifier modifier, int changedFlags) {
        this.theme = brandList;
        this.controller = walkthroughState;
        this.content = content;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }


    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // Bit 0 forces the re-run; captured flags 0, for example, become 1 before
        // updateChangedFlags adjusts them.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function2 content = this.content;
        Modifier modifier = this.modifier;
        // No default mask is passed here, so the flags are the last argument.
        WalkthroughComposables.SearchField(theme, controller, content, modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
