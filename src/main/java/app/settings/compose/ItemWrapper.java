package app.settings.compose;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Replays an EmailChangeHelpSection call; the field named onClick actually holds the
 * EmailReceptionUiState.
 */
public final class ItemWrapper implements Function2 {
    public final EmailReceptionUiState onClick;
    public final Function0 onSendEmailClicked;
    public final Modifier textFieldColors;
    public final int onEmailClicked;

    public ItemWrapper(final EmailReceptionUiState onClick, final Function0 onSendEmailClicked, final Modifier textFieldColors, final int i) {
        this.onClick = onClick;
        this.onSendEmailClicked = onSendEmailClicked;
        this.textFieldColors = textFieldColors;
        this.onEmailClicked = i;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        final G0.k_2 composer = (G0.k_2) composerObject;
        // The int stored in onEmailClicked is the flag word, and bit 0 is set before conversion.
        final int updateChangedFlags = G0.S0_2.a(this.onEmailClicked | 0x1);
        final Function0 onSendEmailClicked = this.onSendEmailClicked;
        final Modifier textFieldColors = this.textFieldColors;
        ComposeScreensKt.EmailChangeHelpSection(this.onClick, onSendEmailClicked, textFieldColors, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
