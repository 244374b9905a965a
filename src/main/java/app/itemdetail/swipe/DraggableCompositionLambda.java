/*
 * Function that calls Category.Draggable again with every argument captured at construction,
 * passing the first argument, cast to k_2, in the k_2 position; the second argument is ignored.
 */
package app.itemdetail.swipe;

import G0.S0_2;
import G0.k_2;
import O0.a_2;
import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DraggableCompositionLambda implements Function2 {
    public final d_2 modifier;
    public final SwipeState state;
    public final boolean enabled;
    public final Function1 onChange;
    public final boolean startDrag;
    public final Function0 onDragStop;
    public final a_2 content;
    public final int flags1;
    public final int flags2;

    public DraggableCompositionLambda(d_2 mod, SwipeState state, boolean enabled, Function1 onChange, boolean startDrag, Function0 onDragStop, a_2 content, int flags1, int flags2) {
        this.modifier = mod;
        this.state = state;
        this.enabled = enabled;
        this.onChange = onChange;
        this.startDrag = startDrag;
        this.onDragStop = onDragStop;
        this.content = content;
        this.flags1 = flags1;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // flags1 is ORed with 1 before S0_2.a receives it, so its lowest bit is always set; flags2
        // is passed unchanged. Example: flags1 of 6 becomes 7, and 7 stays 7.
        Category.Draggable(this.modifier, this.state, this.enabled, this.onChange, this.startDrag, this.onDragStop, this.content, (k_2) arg1, S0_2.a(this.flags1 | 1), this.flags2);
        return Unit.INSTANCE;
    }
}
