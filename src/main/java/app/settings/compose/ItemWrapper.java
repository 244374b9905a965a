/*
 * Holds the arguments of one call and replays ComposeScreensKt.EmailChangeHelpSection with them
 * each time invoke receives a Composer, ignoring the Integer argument.
 */
package app.settings.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Replays an EmailChangeHelpSection call; the field named onClick actually holds the
 * EmailReceptionSettingUiState.
 */
public final class ItemWrapper implements Function2 {
    public final EmailReceptionSettingUiState onClick;
    public final Function0 onSendEmailClicked;
    public final Modifier textFieldColors;
    /**
     * Changed-flags mask of the recorded call, taken from constructor parameter i.
     */
    public final int onEmailClicked;

    public ItemWrapper(final EmailReceptionSettingUiState onClick, final Function0 onSendEmailClicked, final Modifier textFieldColors, final int i) {
        this.onClick = onClick;
        this.onSendEmailClicked = onSendEmailClicked;
        this.textFieldColors = textFieldColors;
        this.onEmailClicked = i;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        final Composer composer = (Composer) composerObject;
        // OR-ing 0x1 forces the replay to run even if no argument changed; updateChangedFlags then
        // adapts the mask for the restart.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.onEmailClicked | 0x1);
        final Function0 onSendEmailClicked = this.onSendEmailClicked;
        final Modifier textFieldColors = this.textFieldColors;
        // The final 0 is the defaults mask, so all three arguments are used as stored, including
        // textFieldColors.
        ComposeScreensKt.EmailChangeHelpSection(this.onClick, onSendEmailClicked, textFieldColors, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
