/*
 * Restarts TextFieldKt.TextFieldDecorationBox with eleven captured values: three Function2 slots
 * and a Function0 among them, plus two booleans, style, interaction source, colors, modifier and
 * content. Both masks are computed into locals before the call; changed gets its low bit forced
 * and is adjusted, and changedFlags is adjusted only. The composer comes from the first invoke
 * argument and the second is not read.
 */
package app.ui;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class ScaffoldLambda implements Function2 {
    public final Function2 topBar;
    public final boolean enabled;
    public final boolean visible;
    public final Function2 bottomBar;
    public final Function2 floatingAction;
    public final Function0 onDismiss;
    public final TextStyle sheetState;
    public final MutableInteractionSource colors;
    public final TextFieldColors shape;
    public final Modifier modifier;
    public final Function2 content;
    public final int changed;
    public final int changedFlags;

    public ScaffoldLambda(
            Function2 topBar, boolean enabled, boolean visible, Function2 bottomBar,
            Function2 floatingAction, Function0 onDismiss, TextStyle sheetState,
            MutableInteractionSource colors, TextFieldColors shape,
            Modifier modifier, Function2 content, int changed, int changedFlags
    ) {
        this.topBar = topBar;
        this.enabled = enabled;
        this.visible = visible;
        this.bottomBar = bottomBar;
        this.floatingAction = floatingAction;
        this.onDismiss = onDismiss;
        this.sheetState = sheetState;
        this.colors = colors;
        this.shape = shape;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Computed fresh on every invoke from the final field, so the forced bit never builds up
        // in stored state.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags);
        // Copied into locals only to pass them along; the call receives the same values the fields
        // hold.
        Modifier offerFriendModifier = this.modifier;
        Function2 offerFriendContent = this.content;
        // The Function2 slots are positional. Swapping two of them would compile but would draw
        // content in the wrong slot.
        TextFieldKt.TextFieldDecorationBox(
                this.topBar, this.enabled, this.visible, this.bottomBar,
                this.floatingAction, this.onDismiss, this.sheetState,
                this.colors, this.shape, offerFriendModifier, offerFriendContent,
                composer, updatedChanged, updatedChangedFlags
        );
        return Unit.INSTANCE;
    }
}
