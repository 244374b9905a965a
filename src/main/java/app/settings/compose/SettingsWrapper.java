/*
 * Replays one ProfileFormKtKt.ProfileEditScreen call each time invoke is given a Composer. It uses
 * the onChange function, the Modifier held in onSendEmailClicked and the
 * EditRequiredProfileViewModel stored at construction. The Integer argument of invoke is ignored.
 */
package app.settings.compose;

import androidx.compose.ui.Modifier;
import jp.co.ixralia.fril.ui.settings.EditRequiredProfileViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsWrapper implements Function2 {
    public final Function1 onChange;
    public final Modifier onSendEmailClicked;
    public final EditRequiredProfileViewModel viewModel;
    /**
     * Changed-flags mask recorded with the original call; it is normalized on each replay.
     */
    public final int onEmailClicked;

    public SettingsWrapper(final Function1 onChange, final Modifier onSendEmailClicked, final EditRequiredProfileViewModel viewModel, final int onEmailClicked) {
        this.onChange = onChange;
        this.onSendEmailClicked = onSendEmailClicked;
        this.viewModel = viewModel;
        this.onEmailClicked = onEmailClicked;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        // Bit 0x1 forces the replayed screen to run, and the trailing 0 at the call below marks no
        // parameter as defaulted.
        final int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.onEmailClicked | 0x1);
        final Modifier onSendEmailClicked = this.onSendEmailClicked;
        final EditRequiredProfileViewModel viewModel = this.viewModel;
        ProfileFormKtKt.ProfileEditScreen(this.onChange, onSendEmailClicked, viewModel, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
