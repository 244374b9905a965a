/*
 * Callback with no arguments that calls the captured two-argument handler with the stored index
 * and timeline item.
 */
package app.feed5;

import app.listing.Timeline;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IndexedAction implements Function0<Unit> {
    public final Function2<Integer, Timeline.Item, Unit> $content;
    public final int $index;
    public final Timeline.Item $item;

    public IndexedAction(Function2<Integer, Timeline.Item, Unit> function2, int i, Timeline.Item timelineCard) {
        $content = function2;
        $index = i;
        $item = timelineCard;
    }

    @Override
    public final Unit invoke() {
        Function2<Integer, Timeline.Item, Unit> function2 = $content;
        // The index is boxed on each call. For index 3, the handler receives Integer 3 and the
        // same item object every time.
        Integer valueOf = Integer.valueOf($index);
        function2.invoke(valueOf, $item);
        return Unit.INSTANCE;
    }
}
