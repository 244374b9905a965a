/*
 * Holds the 24 arguments of ProfileEditScreenKt.ProfileEditScreen and three changed-flag words,
 * and makes that call again with the given Composer on each invoke. invoke casts its first
 * argument to Composer and ignores the second. It passes the captured values in constructor order,
 * then the composer, the three converted flag words and a literal 0. The fields are final and only
 * read, so every invoke makes the same call apart from the Composer.
 */
package profile;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeFormLambda implements Function2 {
    public final boolean enabled;
    public final boolean readOnly;
    public final SnackbarState model;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Object value;
    public final String title;
    public final String subtitle;
    public final String label;
    public final String hint;
    public final Function1 onValueChange;
    public final Function1 onSelect;
    public final Object options;
    public final Function0 onAction;
    public final String placeholder;
    public final String supportingText;
    public final Function1 onFocus;
    public final String prefix;
    public final String suffix;
    public final Function1 onChange;
    public final Function0 onAdd;
    public final Function0 onRemove;
    public final Function0 onDone;
    public final Modifier modifier;
    /**
     * These are the raw flag words from the constructor. Conversion happens on each invoke, not
     * here.
     */
    public final int flagsOne;
    public final int flagsTwo;
    public final int flagsThree;

    /**
     * Parameters are taken in exactly the order invoke forwards them. Eight Strings, six Function0
     * values and four Function1 values share types, so swapping any two of a kind compiles but
     * sends the screen the wrong value.
     */
    public ComposeFormLambda(boolean enabled, boolean readOnly, SnackbarState model,
                             Function0 onClick, Function0 onLongClick, Object value,
                             String title, String subtitle, String label,
                             String hint, Function1 onValueChange, Function1 onSelect,
                             Object options, Function0 onAction, String placeholder,
                             String supportingText, Function1 onFocus, String prefix,
                             String suffix, Function1 onChange, Function0 onAdd,
                             Function0 onRemove, Function0 onDone, Modifier modifier,
                             int flagsOne, int flagsTwo, int flagsThree) {
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.model = model;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.value = value;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.hint = hint;
        this.onValueChange = onValueChange;
        this.onSelect = onSelect;
        this.options = options;
        this.onAction = onAction;
        this.placeholder = placeholder;
        this.supportingText = supportingText;
        this.onFocus = onFocus;
        this.prefix = prefix;
        this.suffix = suffix;
        this.onChange = onChange;
        this.onAdd = onAdd;
        this.onRemove = onRemove;
        this.onDone = onDone;
        this.modifier = modifier;
        this.flagsOne = flagsOne;
        this.flagsTwo = flagsTwo;
        this.flagsThree = flagsThree;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // A first argument that is not a Composer throws ClassCastException. The second argument
        // is only unboxed, so a null there throws NullPointerException.
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // Only the first flags word gets the low bit set; the second and third words go through
        // updateChangedFlags unchanged.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flagsOne | 1);
        int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.flagsTwo);
        int flags3 = RecomposeScopeImplKt.updateChangedFlags(this.flagsThree);
        // For example, flag words 0, 4 and 2 arrive as updateChangedFlags(1),
        // updateChangedFlags(4) and updateChangedFlags(2), followed by the literal 0.
        ProfileEditScreenKt.ProfileEditScreen(this.enabled, this.readOnly, this.model, this.onClick, this.onLongClick, this.value, this.title, this.subtitle, this.label, this.hint, this.onValueChange, this.onSelect, this.options, this.onAction, this.placeholder, this.supportingText, this.onFocus, this.prefix, this.suffix, this.onChange, this.onAdd, this.onRemove, this.onDone, this.modifier, composer, flags, flags2, flags3, 0);
        return Unit.INSTANCE;
    }
}
