/*
 * Replays a ComposeScreensKt.MagazineLinkButton call with the stored onClick and the Modifier in
 * onSendEmailClicked each time a Composer is supplied; the second invoke argument is unused.
 */
package app.settings.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonWrapper implements Function2 {
    public final Function0 onClick;
    public final Modifier onSendEmailClicked;
    /**
     * The int changed-flags mask of the recorded call.
     */
    public final int onEmailClicked;

    public ButtonWrapper(final Function0 onClick, final Modifier onSendEmailClicked, final int onEmailClicked) {
        this.onClick = onClick;
        this.onSendEmailClicked = onSendEmailClicked;
        this.onEmailClicked = onEmailClicked;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        final Composer composer = (Composer) composerObject;
        // Bit 0x1 forces the replayed call to run its body, and updateChangedFlags then adjusts
        // the mask for the restart.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.onEmailClicked | 0x1);
        ComposeScreensKt.MagazineLinkButton(this.onClick, this.onSendEmailClicked, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
