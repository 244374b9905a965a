/*
 * Holds a click callback, a label callback, a Modifier, a CategorySizeViewModel and a
 * changed-flags int. Each call with a Composer hands them to
 * CategorySuggestionScreensKt.SelectionSuggestionDialog. The second argument is only cast-checked
 * as an Integer.
 */
package app.category;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InputRenderer
implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final Function1 label;
    public final CategorySizeViewModel viewModel;
    public final int flags;

    /**
     * The fourth parameter, named bannerEvent, is the CategorySizeViewModel stored in viewModel
     * and passed as the dialog's fourth argument.
     */
    public InputRenderer(Function0 function0, Function1 function1, Modifier modifier, CategorySizeViewModel bannerEvent, int n) {
        this.onClick = function0;
        this.label = function1;
        this.modifier = modifier;
        this.viewModel = bannerEvent;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).getClass();
        Modifier modifier = this.modifier;
        // The Integer slot is reused for the captured CategorySizeViewModel; the incoming value is ignored.
        object2 = this.viewModel;
        // The stored flags get bit 0 set, e.g. 10 | 1 = 11, before updateChangedFlags.
        int n2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CategorySuggestionScreensKt.SelectionSuggestionDialog(this.onClick, this.label, modifier, (CategorySizeViewModel)object2, composer, n2, 0);
        return Unit.INSTANCE;
    }
}
