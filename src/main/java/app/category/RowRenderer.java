package app.category;

import G0.S0_2;
import G0.k_2;

import androidx.compose.ui.d_2;

import app.itemdetail.CategoryWithParents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that re-runs SuggestionItem for one captured CategoryWithParents row.
 */
public final class RowRenderer
implements Function2 {
    public final CategoryWithParents row;
    public final Function0 onClick;
    public final d_2 modifier;
    public final int flags;

    public RowRenderer(CategoryWithParents categoryWithParents, Function0 function0, d_2 modifier, int n) {
        this.row = categoryWithParents;
        this.onClick = function0;
        this.modifier = modifier;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        k_2 composer = (k_2)object;
        ((Integer)object2).getClass();
        d_2 modifier = this.modifier;
        // The flags are passed with bit 0 set; the incoming Integer is dropped.
        int n = S0_2.a(this.flags | 1);
        FilterComposables.SuggestionItem(this.row, this.onClick, modifier, composer, n);
        return Unit.INSTANCE;
    }
}
