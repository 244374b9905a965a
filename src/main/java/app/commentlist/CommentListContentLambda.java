/*
 * Restart body for the comment input field. It captures every argument of one CommentInputField
 * call in constructor order. When Compose invokes it with a composer, it replays that call
 * unchanged, so the field can be recomposed on its own.
 */
package app.commentlist;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CommentListContentLambda implements Function2 {
    public final boolean enabled;
    public final boolean isVisible;
    public final Modifier modifier;
    /**
     * Holds the TextFieldValue that goes to CommentInputField as its second argument.
     */
    public final TextFieldValue onBack;
    public final Function1 onDismiss;
    public final Function1 onSelect;
    public final boolean showDivider;
    public final long timeoutMillis;
    public final int count1;
    public final int flags;

    public CommentListContentLambda(boolean z, TextFieldValue composeState, boolean z2, int i, long j, Function1 function1, Function1 function12, boolean z3, Modifier modifier2, int i2) {
        this.isVisible = z;
        this.onBack = composeState;
        this.enabled = z2;
        this.count1 = i;
        this.timeoutMillis = j;
        this.onSelect = function1;
        this.onDismiss = function12;
        this.showDivider = z3;
        this.modifier = modifier2;
        this.flags = i2;
    }

    /**
     * Only the composer argument is used; the second must be an Integer or the cast throws.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The lowest bit of flags is forced on before updateChangedFlags, so 8 becomes 9.
        CommentComposablesKt.CommentInputField(this.isVisible, this.onBack, this.enabled, this.count1, this.timeoutMillis, this.onSelect, this.onDismiss, this.showDivider, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), 0);
        return Unit.INSTANCE;
    }
}
