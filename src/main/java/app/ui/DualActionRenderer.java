/*
 * Serves two renderings, chosen by which constructor was used. The ContentLambda pair goes to
 * AppBarKt.AppBarLayout, and the Function0/Function1 pair goes to
 * DetailSearchScreenKt.SearchTopBar. Both pairs share the primary and secondary fields, typed as
 * kotlin.Function, and kind records which constructor ran so invoke can cast them back.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.search2.DetailSearchScreenKt;
import composables.ContentLambda;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DualActionRenderer implements Function2 {
    /**
     * Set to 0 by the ContentLambda constructor and to 1 by the Function0/Function1 one. Any value
     * other than 0 takes the search bar branch.
     */
    public final int kind;
    public final Function primary;
    public final Modifier modifier;
    public final Function secondary;
    public final int changed;

    public DualActionRenderer(int changed, ContentLambda primary, ContentLambda secondary, Modifier modifier) {
        this.kind = 0;
        this.primary = primary;
        this.modifier = modifier;
        this.secondary = secondary;
        this.changed = changed;
    }

    public DualActionRenderer(Function0 primary, Function1 secondary, Modifier modifier, int changed) {
        this.kind = 1;
        this.primary = primary;
        this.secondary = secondary;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0:
                // AppBarLayout takes the flags first and the modifier last, unlike SearchTopBar.
                // The ContentLambda casts hold only because kind 0 is set solely by the first
                // constructor.
                AppBarKt.AppBarLayout(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, (ContentLambda) primary, (ContentLambda) secondary, modifier);
                return Unit.INSTANCE;
            default:
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // The casts to Function0 and Function1 match the types accepted by the second
                // constructor.
                DetailSearchScreenKt.SearchTopBar((Function0) primary, (Function1) secondary, modifier, composer, flags);
                return Unit.INSTANCE;
        }
    }
}
