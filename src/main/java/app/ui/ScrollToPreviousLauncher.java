/*
 * Animates the pager to the page before the current one in a coroutine on the captured scope, and
 * reports whether it started.
 */
package app.ui;

import coroutine.CoroutineLauncher;
import kotlin.jvm.functions.Function0;
import scopes.TaskScope;

public final class ScrollToPreviousLauncher implements Function0 {
    public final PageScroller state;
    public final TaskScope scope;

    public ScrollToPreviousLauncher(PageScroller state, TaskScope scope) {
        this.state = state;
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        PageScroller pageScroller = state;
        int previousPage = pageScroller.pager.getCurrentPage() - 1;
        // On page 0 the target is -1, so nothing launches and false is returned. On page 3 an
        // animation toward page 2 starts and true is returned.
        boolean launched = previousPage >= 0;
        if (launched) {
            CoroutineLauncher.launch(scope, null, null, new AnimateOffsetLambda(pageScroller, previousPage, null), 3);
        }
        return launched;
    }
}
