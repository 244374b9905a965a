package app.sizegroup;

import androidx.compose.ui.d_2;

import composeruntime.Composer;
import composeruntime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that replays SizeSelectionScreen with the captured cancel callback,
 * content, modifier and view model.
 */
public final class SizeFormContent implements Function2 {
    public final int $$changed;
    public final Function2 $content;
    public final SelectMultipleSizesViewModel $formState;
    public final Function0 $onCancel;
    public final d_2 $this_SizeSelectionScreen;

    public SizeFormContent(Function0 onCancel, Function2 content, d_2 modifier, SelectMultipleSizesViewModel selectMultipleSizesViewModel, int changed) {
        this.$onCancel = onCancel;
        this.$content = content;
        this.$this_SizeSelectionScreen = modifier;
        this.$formState = selectMultipleSizesViewModel;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Bit 1 is set so the replay recomposes even when captured values appear unchanged.
        int changed = ComposerUtils.updateChangedFlags(this.$$changed | 1);
        d_2 modifier = this.$this_SizeSelectionScreen;
        SizeSelectionComponents.SizeSelectionScreen(this.$onCancel, this.$content, modifier, this.$formState, composer, changed);
        return Unit.INSTANCE;
    }
}
