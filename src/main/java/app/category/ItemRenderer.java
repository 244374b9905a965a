package app.category;

import G0.S0_2;
import G0.k_2;

import androidx.compose.ui.d_2;

import app.itemdetail.Category;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that re-runs CategoryItem for one captured Category.
 */
public final class ItemRenderer
implements Function2 {
    public final Category item;
    public final Function0 onClick;
    public final d_2 modifier;
    public final int flags;

    public ItemRenderer(Category category, Function0 function0, d_2 modifier, int n) {
        this.item = category;
        this.onClick = function0;
        this.modifier = modifier;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        k_2 composer = (k_2)object;
        ((Integer)object2).getClass();
        d_2 modifier = this.modifier;
        // Bit 0 is forced on in the captured flags, e.g. 0 becomes 1.
        int n = S0_2.a(this.flags | 1);
        FilterComposables.CategoryItem(this.item, this.onClick, modifier, composer, n);
        return Unit.INSTANCE;
    }
}
