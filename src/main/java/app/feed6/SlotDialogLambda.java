/*
 * Captures a HomeBannerState, a change callback, a modifier and a flag word. Every invoke calls
 * BannerScreenKt.renderBannerScreen again with them and the Composer.
 */
package app.feed6;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SlotDialogLambda implements Function2 {
    public final HomeBannerState slot;
    public final Function1 onChange;
    public final Modifier modifier;
    public final int changedFlags;

    public SlotDialogLambda(HomeBannerState slot, Function1 onChange, Modifier modifier, int changedFlags) {
        this.slot = slot;
        this.onChange = onChange;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        Integer integer = (Integer) changed;
        integer.getClass();
        // Bit 1 is forced on before updateChangedFlags runs; the incoming integer only has its type checked.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function1 onChange = this.onChange;
        Modifier modifier = this.modifier;
        // A literal 0 follows the processed word as the last int. A stored 0 is forwarded as
        // updateChangedFlags(1).
        BannerScreenKt.renderBannerScreen(this.slot, onChange, modifier, composer2, flags, 0);
        return Unit.INSTANCE;
    }
}
