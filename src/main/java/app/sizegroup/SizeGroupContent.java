/*
 * Keeps the arguments of a SizeSelectionComponentsKt.SizeSelectionDialog call and calls it again,
 * with the same arguments, when invoked with a Composer. These are an int title, a size list, an
 * add callback, a content lambda and a modifier. The captured flags, with bit 0 set, replace
 * whatever int invoke receives.
 */
package app.sizegroup;

import java.util.List;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SizeGroupContent implements Function2 {
    public final int $$changed;
    public final Function2 $content;
    public final Function0 $onAdd;
    public final Modifier $this_SizeSelectionDialog;
    public final List $sizes;
    public final int $title;

    public SizeGroupContent(int title, List sizes, Function0 onAdd, Function2 content, Modifier modifier, int changed) {
        this.$title = title;
        this.$sizes = sizes;
        this.$onAdd = onAdd;
        this.$content = content;
        this.$this_SizeSelectionDialog = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Setting bit 0 forces the dialog to recompose even if none of its arguments changed.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // A default mask of 0 means the title, list, callbacks and modifier are all used as
        // captured.
        SizeSelectionComponentsKt.SizeSelectionDialog(this.$title, this.$sizes, this.$onAdd, this.$content, this.$this_SizeSelectionDialog, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
