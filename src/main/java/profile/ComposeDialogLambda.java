/*
 * Holds every argument of ShopProfileScreensKtKt.ProfileEditForm so that the call can be made
 * again later with only a Composer. The constructor takes 22 values plus three changed-flag words.
 * invoke takes the Composer from its first argument and ignores the second. It converts the three
 * flag words and calls ProfileEditForm with the captured values in constructor order. All fields
 * are final and only read, so repeated invokes make the same call apart from the Composer.
 */
package profile;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeDialogLambda implements Function2 {
    public final boolean isEnabled;
    public final boolean isChecked;
    public final Function0 onClick;
    public final Object value;
    public final String title;
    public final String subtitle;
    public final String label;
    public final String hint;
    public final Function1 onValueChange;
    public final Function1 onSelect;
    public final Object state;
    public final Function0 onDismiss;
    public final String text;
    public final String contentDescription;
    public final Function1 onChange;
    public final String placeholder;
    public final String supportingText;
    public final Function1 onFocus;
    public final Function0 onAction;
    public final Function0 onLongClick;
    public final Function0 onAdd;
    public final Modifier modifier;
    /**
     * These are the raw flag words as they were passed in. Each invoke converts them with
     * updateChangedFlags; converted values are never stored.
     */
    public final int flagsOne;
    public final int flagsTwo;
    public final int flagsThree;

    /**
     * The parameter order is the order invoke forwards them to ProfileEditForm. Eight String, five
     * Function0 and four Function1 parameters share types, so swapping two of a kind compiles but
     * silently hands the form the wrong value.
     */
    public ComposeDialogLambda(boolean isEnabled, boolean isChecked, Function0 onClick,
                               Object value, String title, String subtitle,
                               String label, String hint, Function1 onValueChange,
                               Function1 onSelect, Object state, Function0 onDismiss,
                               String text, String contentDescription, Function1 onChange,
                               String placeholder, String supportingText, Function1 onFocus,
                               Function0 onAction, Function0 onLongClick, Function0 onAdd,
                               Modifier modifier, int flagsOne, int flagsTwo, int flagsThree) {
        this.isEnabled = isEnabled;
        this.isChecked = isChecked;
        this.onClick = onClick;
        this.value = value;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.hint = hint;
        this.onValueChange = onValueChange;
        this.onSelect = onSelect;
        this.state = state;
        this.onDismiss = onDismiss;
        this.text = text;
        this.contentDescription = contentDescription;
        this.onChange = onChange;
        this.placeholder = placeholder;
        this.supportingText = supportingText;
        this.onFocus = onFocus;
        this.onAction = onAction;
        this.onLongClick = onLongClick;
        this.onAdd = onAdd;
        this.modifier = modifier;
        this.flagsOne = flagsOne;
        this.flagsTwo = flagsTwo;
        this.flagsThree = flagsThree;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // A first argument that is not a Composer throws ClassCastException. The second argument
        // is only unboxed and its value is unused, so a null there throws NullPointerException.
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // The low bit is forced on in the first flags word only; the second and third words are
        // passed through updateChangedFlags without that bit.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flagsOne | 1);
        int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.flagsTwo);
        int flags3 = RecomposeScopeImplKt.updateChangedFlags(this.flagsThree);
        // The captured values go first in constructor order, followed by the composer, the three
        // converted flag words and a literal 0. For example, flag words 0, 4 and 2 arrive as
        // updateChangedFlags(1), updateChangedFlags(4) and updateChangedFlags(2).
        ShopProfileScreensKtKt.ProfileEditForm(this.isEnabled, this.isChecked, this.onClick, this.value, this.title, this.subtitle, this.label, this.hint, this.onValueChange, this.onSelect, this.state, this.onDismiss, this.text, this.contentDescription, this.onChange, this.placeholder, this.supportingText, this.onFocus, this.onAction, this.onLongClick, this.onAdd, this.modifier, composer, flags, flags2, flags3, 0);
        return Unit.INSTANCE;
    }
}
