/*
 * Holds the arguments of one SavedSearchComposablesKt.CheckableMenuItem call and replays that call
 * when invoked with a Composer. The second invoke argument is unused.
 */
package app.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EnabledClickLambda implements Function2 {
    public final boolean $enabled;
    public final Function0 $content;
    public final Function1 $onDismiss;
    public final Modifier $modifier;
    public final int $$changed;

    /**
     * Arguments are stored as given, and i is kept as the changed mask.
     */
    public EnabledClickLambda(boolean enabled, Function0 content, Function1 onDismiss, Modifier modifier, int i) {
        this.$enabled = enabled;
        this.$content = content;
        this.$onDismiss = onDismiss;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The mask gets bit 0 set and then passes through updateChangedFlags. A final 0 is passed
        // after it, so CheckableMenuItem gets no bits in its trailing int slot.
        int intValue2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Function1 function1 = this.$onDismiss;
        Modifier modifier = this.$modifier;
        SavedSearchComposablesKt.CheckableMenuItem(this.$enabled, this.$content, function1, modifier, composer, intValue2, 0);
        return Unit.INSTANCE;
    }
}
