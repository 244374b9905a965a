/*
 * Replays one SettingsScreenKt.SettingsScreen call: the SnapshotStateList, SnackbarHelper and
 * Modifier stored at construction are passed on each invocation together with the supplied
 * Composer. The Integer second argument of invoke is ignored, and only the stored mask is used.
 */
package app.settings.compose;

import androidx.compose.ui.Modifier;
import app.ui.SnackbarHelper;
import jp.co.ixralia.fril.ui.settings.SettingsScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmailReceptionComposable implements Function2 {
    /**
     * Only the reference is kept, so SettingsScreen sees the list's contents at replay time, not
     * at construction.
     */
    public final androidx.compose.runtime.snapshots.SnapshotStateList onBackClicked;
    public final SnackbarHelper settings;
    public final Modifier onSendEmailClicked;
    public final int onEmailClicked;

    public EmailReceptionComposable(final androidx.compose.runtime.snapshots.SnapshotStateList onBackClicked, final SnackbarHelper settings, final Modifier onSendEmailClicked, final int onEmailClicked) {
        this.onBackClicked = onBackClicked;
        this.settings = settings;
        this.onSendEmailClicked = onSendEmailClicked;
        this.onEmailClicked = onEmailClicked;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        // Bit 0x1 forces the replay to run, and the final 0 at the call below means every
        // parameter is passed explicitly.
        final int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.onEmailClicked | 0x1);
        final SnackbarHelper settings = this.settings;
        final Modifier onSendEmailClicked = this.onSendEmailClicked;
        SettingsScreenKt.SettingsScreen(this.onBackClicked, settings, onSendEmailClicked, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
