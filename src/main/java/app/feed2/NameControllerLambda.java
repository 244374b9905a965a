/*
 * Compose restart lambda that runs SectionWithItems again with the name, controller and modifier
 * captured at construction, the composer passed to invoke and a default mask of 0, so no captured
 * value is replaced by a default. The changed argument must be a non-null Integer; its value is
 * ignored.
 */
package app.feed2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class NameControllerLambda implements Function2 {
    public final String name;
    public final WalkthroughState controller;
    public final Modifier modifier;
    public final int changedFlags;

    public NameControllerLambda(String name, WalkthroughState controller, Modifier modifier, int changedFlags) {
        this.name = name;
        this.controller = controller;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // The lowest bit forces the call past skipping; captured flags 6, for example, become 7
        // before updateChangedFlags adjusts them.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        DetailComposablesKt.SectionWithItems(name, controller, modifier, composer, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
