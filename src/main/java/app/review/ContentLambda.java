/*
 * Restart callback that reruns ResultScreens.showScreen with the review content, change callback
 * and modifier captured at construction. Compose passes a Composer and a boxed int, which is
 * unboxed and ignored.
 */
package app.review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final Function1<? super ReviewContent, Unit> $onChange;
    public final ReviewContent $state;
    public final Modifier $modifier;
    public final int $$changed;

    /**
     * The content parameter is stored as $state and is passed first to showScreen.
     */
    public ContentLambda(ReviewContent content, Function1<? super ReviewContent, Unit> function1, Modifier modifier, int i) {
        this.$state = content;
        this.$onChange = function1;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Modifier modifier = this.$modifier;
        // The flags get their lowest bit set before normalization, so stored flags 2 become
        // updateChangedFlags(3).
        ResultScreens.showScreen(this.$state, this.$onChange, modifier, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
        return Unit.INSTANCE;
    }
}
