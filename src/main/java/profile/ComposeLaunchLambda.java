/*
 * On invoke, reports the captured index to onSelected as a boxed Integer. It then builds a
 * CategoryEvent from the repository, the same index and null, and passes it with the captured
 * scope to g_2.c. The handler is always called before g_2.c, and both use the index fixed at
 * construction.
 */
package profile;

import Zg.g_2;
import fh.e_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import p0.b_2;

public final class ComposeLaunchLambda implements Function0 {
    public final Function1 onSelected;
    public final int index;
    public final e_2 scope;
    public final b_2 repository;

    public ComposeLaunchLambda(int index, e_2 scope, Function1 onSelected,
                               b_2 repository) {
        this.onSelected = onSelected;
        this.index = index;
        this.scope = scope;
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        int currentIndex = this.index;
        Integer selected = Integer.valueOf(currentIndex);
        this.onSelected.invoke(selected);
        b_2 repo = this.repository;
        CategoryEvent block = new CategoryEvent(repo, currentIndex, null);
        // The two nulls and the 3 are passed as given, and the result of g_2.c is discarded.
        g_2.c(this.scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
