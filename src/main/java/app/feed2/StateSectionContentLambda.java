/*
 * Compose restart lambda that runs SearchBarKt.SearchBar again with the seven values captured at
 * construction: text field value, onEvent callback, primary and secondary actions, modifier,
 * interaction source and enabled flag. The composer given to invoke and a default mask of 0
 * follow, so none of the seven falls back to a default. None of the callbacks is invoked here. The
 * changed argument only has to be a non-null Integer; the captured flags are used instead.
 */
package app.feed2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.text.input.TextFieldValue;

public final class StateSectionContentLambda implements Function2 {
    public final TextFieldValue composeState;
    public final Function1 onEvent;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;
    public final Modifier modifier;
    /**
     * Holds a MutableInteractionSource, handed to SearchBar unchanged as its sixth argument.
     */
    public final MutableInteractionSource colorScheme;
    /**
     * Passed straight to SearchBar as its seventh argument; this lambda does not otherwise read
     * it.
     */
    public final boolean enabled;
    public final int changedFlags;

    public StateSectionContentLambda(TextFieldValue composeState, Function1 onEvent, Function0 onPrimaryAction, Function0 onSecondaryAction, Modifier modifier, MutableInteractionSource colorScheme, boolean enabled, int changedFlags) {
        this.composeState = composeState;
        this.onEvent = onEvent;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.modifier = modifier;
        this.colorScheme = colorScheme;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // Setting the lowest bit forces the call so it is not skipped; captured flags 4, for
        // example, become 5 before updateChangedFlags adjusts them.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        MutableInteractionSource colorScheme = this.colorScheme;
        boolean enabled = this.enabled;
        // Arguments must stay in the same order as the SearchBarContent signature, with the
        // composer and flags last but the default mask.
        SearchBarKt.SearchBar(this.composeState, this.onEvent, this.onPrimaryAction, this.onSecondaryAction, this.modifier, colorScheme, enabled, composer, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
