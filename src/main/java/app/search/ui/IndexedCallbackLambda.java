/*
 * Click handler that reports the captured string together with its one-based position to a
 * two-argument callback.
 */
package app.search.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IndexedCallbackLambda implements Function0 {
    public final Function2 $onClick;
    public final String $s;
    public final int $index;

    public IndexedCallbackLambda(int index, String s, Function2 onClick) {
        this.$onClick = onClick;
        this.$s = s;
        this.$index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The stored index is zero-based; adding 1 turns index 0 into key 1 and index 4 into key
        // 5.
        Integer key = Integer.valueOf(this.$index + 1);
        this.$onClick.invoke(this.$s, key);
        return Unit.INSTANCE;
    }
}
