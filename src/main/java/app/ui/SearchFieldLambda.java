/*
 * Restarts TextFieldKt.DecoratedTextField for a String-valued field, forwarding twelve captured
 * arguments unchanged plus three masks. changed is forced and adjusted, changedFlags is adjusted,
 * and defaultFlags is passed as captured. The mask handling matches FormFieldLambda and
 * TextFieldLambda, though the argument lists differ.
 */
package app.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class SearchFieldLambda implements Function2 {
    public final String query;
    /**
     * Typed Function2, so this callback takes two arguments, unlike the Function1 onValueChange in
     * TextFieldLambda.
     */
    public final Function2 onQueryChange;
    /**
     * Holds a VisualTransformation and is passed as DecoratedTextField's third argument.
     */
    public final VisualTransformation colors;
    public final boolean enabled;
    public final boolean active;
    public final Function2 onSearch;
    public final Function2 onClose;
    public final TextStyle textStyle;
    public final MutableInteractionSource interactionSource;
    public final TextFieldColors shape;
    public final Modifier modifier;
    public final Function2 content;
    public final int changed;
    public final int changedFlags;
    /**
     * Passed without updateChangedFlags, unlike the two changed masks.
     */
    public final int defaultFlags;

    public SearchFieldLambda(
            String query, Function2 onQueryChange,
            VisualTransformation colors,
            boolean enabled, boolean active,
            Function2 onSearch,
            Function2 onClose,
            TextStyle textStyle,
            MutableInteractionSource interactionSource,
            TextFieldColors shape,
            Modifier modifier,
            Function2 content,
            int changed, int changedFlags, int defaultFlags
    ) {
        this.query = query;
        this.onQueryChange = onQueryChange;
        this.colors = colors;
        this.enabled = enabled;
        this.active = active;
        this.onSearch = onSearch;
        this.onClose = onClose;
        this.textStyle = textStyle;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Four Function2 slots sit in this argument list. Their positions, not their field names,
        // decide where each lambda is drawn, so keep this order aligned with DecoratedTextField's
        // parameters.
        TextFieldKt.DecoratedTextField(
                this.query, this.onQueryChange, this.colors, this.enabled,
                this.active, this.onSearch, this.onClose,
                this.textStyle, this.interactionSource, this.shape,
                this.modifier, this.content, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags), this.defaultFlags
        );
        return Unit.INSTANCE;
    }
}
