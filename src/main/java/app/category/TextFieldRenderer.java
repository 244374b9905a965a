package app.category;

import G0.S0_2;
import G0.k_2;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that re-runs CategoryCheckbox; it takes the flags first and enabled last.
 */
public final class TextFieldRenderer
implements Function2 {
    public final boolean enabled;
    public final Function1 onValueChange;
    public final d_2 modifier;
    public final String value;
    public final int flags;

    public TextFieldRenderer(int n, d_2 modifier, String string, Function1 function1, boolean bl) {
        this.value = string;
        this.enabled = bl;
        this.onValueChange = function1;
        this.modifier = modifier;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        k_2 composer = (k_2)object;
        ((Integer)object2).getClass();
        int n = S0_2.a(this.flags | 1);
        // The argument order here differs from the constructor; keep the two aligned when editing.
        FilterComposables.CategoryCheckbox(n, composer, this.modifier, this.value, this.onValueChange, this.enabled);
        return Unit.INSTANCE;
    }
}
