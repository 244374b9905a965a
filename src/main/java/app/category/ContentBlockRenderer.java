package app.category;

import G0.S0_2;
import G0.k_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that re-runs CategorySearchPanel with the captured header and click handler.
 */
public final class ContentBlockRenderer
implements Function2 {
    public final Function1 onClick;
    public final Function0 header;
    public final int flags;

    public ContentBlockRenderer(Function0 function0, Function1 function1, int n) {
        this.header = function0;
        this.onClick = function1;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        k_2 composer = (k_2)object;
        int n = (Integer)object2;
        // The incoming Integer is discarded; the captured flags with bit 0 set are passed.
        n = S0_2.a(this.flags | 1);
        CategorySearchKt.CategorySearchPanel(this.header, this.onClick, composer, n);
        return Unit.INSTANCE;
    }
}
