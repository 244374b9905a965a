/*
 * Compose restart lambda that runs ScrollableList again with the list state, controller, content
 * slot and modifier captured at construction, plus the composer given to invoke and a default mask
 * of 0, so none of them takes a default. The content slot is not invoked here. The changed
 * argument only has to be a non-null Integer; the captured flags are used instead.
 */
package app.feed2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ThemedContentLambda implements Function2 {
    /**
     * A LazyListState, passed to ScrollableList as its first argument.
     */
    public final LazyListState theme;
    public final WalkthroughState controller;
    public final Function2 content;
    public final Modifier modifier;
    public final int changedFlags;

    public ThemedContentLambda(LazyListState theme, WalkthroughState controller, Function2 content, Modifier modifier, int changedFlags) {
        this.theme = theme;
        this.controller = controller;
        this.content = content;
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
        // Content is the captured composable slot, passed unchanged with the composer and flags
        // last but the default mask.
        ComposeScreens.ScrollableList(theme, controller, content, modifier, composer, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
