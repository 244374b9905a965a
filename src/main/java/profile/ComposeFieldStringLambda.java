/*
 * Captures the eight values that ShopProfileScreensKtKt.ProfileImageSection takes, plus one
 * changed-flag word. Each invoke calls ProfileImageSection with them, the Composer and the
 * converted flags. Its fields and constructor mirror ComposeStringLambda, which calls
 * ShopImageSection instead.
 */
package profile;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeFieldStringLambda implements Function2 {
    public final Object value;
    public final Function0 onClick;
    public final String title;
    public final String subtitle;
    public final Function1 onValueChange;
    public final String label;
    public final String hint;
    public final Function1 onAction;
    public final int flags;

    /**
     * Constructor order differs from call order: here flags comes first and onClick follows hint.
     * ProfileImageSection receives value, title, subtitle, label, hint, onClick, onValueChange,
     * onAction, then the composer and the flags.
     */
    public ComposeFieldStringLambda(int flags, Object value, String title, String subtitle,
                                    String label, String hint, Function0 onClick,
                                    Function1 onValueChange, Function1 onAction) {
        this.value = value;
        this.onClick = onClick;
        this.title = title;
        this.subtitle = subtitle;
        this.onValueChange = onValueChange;
        this.label = label;
        this.hint = hint;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // A first argument that is not a Composer throws ClassCastException. The Integer second
        // argument is unboxed and then discarded.
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // The low bit is set on the stored flags before updateChangedFlags, as in the other restart lambdas
        // here.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ShopProfileScreensKtKt.ProfileImageSection(this.value, this.title, this.subtitle, this.label, this.hint, this.onClick, this.onValueChange, this.onAction, composer, flags);
        return Unit.INSTANCE;
    }
}
