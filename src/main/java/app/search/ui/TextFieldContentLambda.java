/*
 * Restart lambda that re-runs SearchSaveScreen.showSearchSaveForm with the captured label, hint,
 * value-change callback and modifier when Compose recomposes that form.
 */
package app.search.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class TextFieldContentLambda implements Function2 {
    public final String $hint;
    public final Function1 $onValueChange;
    public final Modifier $this_SearchSaveContentLayout;
    public final int $$changed;
    /**
     * A second changed mask, forwarded untouched as the last argument of showSearchSaveForm.
     */
    public final int $$changed1;
    public final String $label;

    public TextFieldContentLambda(String label, String hint, Function1 onValueChange, Modifier modifier, int changed, int $changed1) {
        this.$label = label;
        this.$hint = hint;
        this.$onValueChange = onValueChange;
        this.$this_SearchSaveContentLayout = modifier;
        this.$$changed = changed;
        this.$$changed1 = $changed1;
    }


    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        ((Number) p1).intValue();
        // Only the first mask gets the force bit and passes through updateChangedFlags; $$changed1
        // is passed exactly as captured.
        int $force = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        SearchSaveScreen.showSearchSaveForm(this.$label, this.$hint, this.$onValueChange, this.$this_SearchSaveContentLayout, $composer, $force, this.$$changed1);
        return Unit.INSTANCE;
    }
}
