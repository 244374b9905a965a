/*
 * Captures a title callback, a click callback, a Modifier, a
 * SelectMultipleChildCategoriesViewModel and a changed-flags int. Each invocation with a Composer
 * replays them into CategorySuggestionScreensKt.LoadableSuggestionDialog. The Integer argument
 * only passes through a cast that throws on null or a non-Integer.
 */
package app.category;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HeaderRenderer
implements Function2 {
    public final SelectMultipleChildCategoriesViewModel viewModel;
    public final Function1 onClick;
    public final Modifier modifier;
    public final Function0 title;
    public final int flags;

    public HeaderRenderer(Function0 function0, Function1 function1, Modifier modifier, SelectMultipleChildCategoriesViewModel selectMultipleChildCategoriesViewModel, int n) {
        this.title = function0;
        this.onClick = function1;
        this.modifier = modifier;
        this.viewModel = selectMultipleChildCategoriesViewModel;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).getClass();
        Modifier modifier = this.modifier;
        // The second parameter slot is reused for the view model, which is cast back for the call;
        // the incoming Integer is dropped.
        object2 = this.viewModel;
        // Bit 0 is forced on, e.g. 0 | 1 = 1, before updateChangedFlags; the trailing 0 is passed
        // as is.
        int n2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CategorySuggestionScreensKt.LoadableSuggestionDialog(this.title, this.onClick, modifier, (SelectMultipleChildCategoriesViewModel)object2, composer, n2, 0);
        return Unit.INSTANCE;
    }
}
