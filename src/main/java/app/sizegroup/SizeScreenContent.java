package app.sizegroup;

import androidx.compose.ui.d_2;

import composeruntime.Composer;
import composeruntime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that replays SizeGroupDialog with the captured arguments.
 */
public final class SizeScreenContent implements Function2 {
    public final int $$changed;
    public final d_2 $modifier;
    public final Function1 $onChange;
    public final Function0 $onClick;
    public final int $sizeId;

    public SizeScreenContent(int sizeId, int changed, d_2 modifier, Function0 onClick, Function1 onChange) {
        this.$sizeId = sizeId;
        this.$onClick = onClick;
        this.$onChange = onChange;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Re-runs the composable with the forced-change bit set.
        int changed = ComposerUtils.updateChangedFlags(this.$$changed | 1);
        Function1 onChange = this.$onChange;
        d_2 modifier = this.$modifier;
        int sizeId = this.$sizeId;
        // Argument order differs from the constructor: sizeId, changed, composer, modifier,
        // onClick, onChange.
        SizeGroupScreens.SizeGroupDialog(sizeId, changed, composer, modifier, this.$onClick, onChange);
        return Unit.INSTANCE;
    }
}
