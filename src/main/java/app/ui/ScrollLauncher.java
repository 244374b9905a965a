/*
 * Starts, on the captured TaskScope, a coroutine that animates the PageScroller by the received
 * Float offset.
 */
package app.ui;

import coroutine.CoroutineLauncher;
import kotlin.jvm.functions.Function2;
import scopes.TaskScope;

public final class ScrollLauncher implements Function2 {
    public final TaskScope scope;
    public final PageScroller state;

    public ScrollLauncher(PageScroller state, TaskScope scope) {
        this.scope = scope;
        this.state = state;
    }

    @Override
    public Object invoke(Object offsetArg, Object secondArg) {
        float offset = (Float) offsetArg;
        CoroutineLauncher.launch(scope, null, null, new ScrollAnimationSuspend(state, offset, null), 3);
        // Returns true at once, without waiting for the launched animation to run or finish.
        return true;
    }
}
