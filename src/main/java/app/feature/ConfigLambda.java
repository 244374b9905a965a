/*
 * Stores every argument of one SearchField call so the call can be replayed later with any
 * Composer, redrawing the field with the same text value, callbacks, label, modifier and
 * interaction source. The constructor's parameter order differs from the field order, and
 * SearchField takes its arguments in yet another order, so any reordering must be kept consistent
 * across all three.
 */
package app.feature;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConfigLambda implements Function2 {
    public final TextFieldValue config;
    public final Modifier modifier;
    public final MutableInteractionSource shape;
    public final Function1 onChange;
    public final Function0 onLongTap;
    public final Function0 onTap;
    public final int flags;
    public final String title;

    public ConfigLambda(TextFieldValue composeState, Function1 function1, Function0 function0, String str, Modifier modifier, Function0 function02, MutableInteractionSource colorScheme, int i) {
        this.config = composeState;
        this.onChange = function1;
        this.onTap = function0;
        this.title = str;
        this.modifier = modifier;
        this.onLongTap = function02;
        this.shape = colorScheme;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest bit of the saved flags and normalises them with updateChangedFlags
        // before replaying; the incoming Integer is unboxed but its value is never used.
        int intValue = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The trailing 0 goes to SearchField's last int parameter unchanged on every replay.
        SearchFieldKt.SearchField(this.config, this.onChange, this.onTap, this.title, this.modifier, this.onLongTap, this.shape, composer, intValue, 0);
        return Unit.INSTANCE;
    }
}
