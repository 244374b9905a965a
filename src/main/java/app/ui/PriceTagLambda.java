/*
 * Restarts ScaffoldKt.AppBarContainer with a captured composable, PagerController, PaddingValues,
 * InsetsSpec and modifier.
 */
package app.ui;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import layout.InsetsSpec;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PriceTagLambda implements Function2 {
    public final ComposableLambda price;
    public final PagerController currency;
    public final PaddingValues style;
    public final InsetsSpec colors;
    public final Modifier modifier;
    /**
     * AppBarContainer receives a single mask here, so this class keeps no second changed value.
     */
    public final int changed;

    public PriceTagLambda(
            ComposableLambda price, PagerController currency,
            PaddingValues style, InsetsSpec colors, Modifier modifier, int changed
    ) {
        this.price = price;
        this.currency = currency;
        this.style = style;
        this.colors = colors;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Values go by position in the order composable, PagerController, PaddingValues,
        // InsetsSpec, Modifier. The composer comes from the first invoke argument, and changed is
        // forced and adjusted.
        ScaffoldKt.AppBarContainer(
                this.price, this.currency, this.style, this.colors,
                this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
        );
        return Unit.INSTANCE;
    }
}
