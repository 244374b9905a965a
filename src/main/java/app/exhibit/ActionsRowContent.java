/*
 * Composable content that reruns SalesCommissionFeeScreen.Content with the UI state, enabled flag,
 * modifier and three callbacks captured at construction.
 */
package app.exhibit;

import runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionsRowContent implements Function2 {
    /**
     * The AuthenticityMessageUiState passed first to Content.
     */
    public final AuthenticityMessageUiState viewModel;
    public final boolean enabled;
    public final androidx.compose.ui.d_2 modifier;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;
    public final int flags;

    public ActionsRowContent(AuthenticityMessageUiState authenticityMessageUiState, boolean enabled, androidx.compose.ui.d_2 modifier, Function0 onFirst, Function0 onSecond, Function0 onThird, int flags) {
        this.viewModel = authenticityMessageUiState;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.flags = flags;
    }

    public final Object invoke(Object composer, Object value) {
        ((Integer) value).intValue();
        // As in the other content classes here, flags gains bit 0 before updateChangedFlags, so
        // flags 0 becomes 1.
        int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
        Function0 onUpdate = this.onSecond;
        Function0 onCommissionFee = this.onThird;
        // Callback order is kept: onFirst, then onSecond in the onUpdate position, then onThird in
        // the onCommissionFee position, followed by the composer and the mask.
        SalesCommissionFeeScreen.Content(this.viewModel, this.enabled, this.modifier, this.onFirst, onUpdate, onCommissionFee, (Composer) composer, changed);
        return Unit.INSTANCE;
    }
}
