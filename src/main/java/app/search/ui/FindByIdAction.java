/*
 * Finds the first ItemCategory in candidates whose getId equals the Integer argument, then calls
 * onFound with that element and calls onMissing with no argument.
 */
package app.search.ui;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FindByIdAction implements Function1 {
    public final Function1 onFound;
    public final List candidates;
    public final Function0 onMissing;

    public FindByIdAction(List candidates, Function0 onMissing, Function1 onFound) {
        this.onFound = onFound;
        this.candidates = candidates;
        this.onMissing = onMissing;
    }

    @Override
    public Object invoke(Object argIndex) {
        int targetId = ((Integer) argIndex).intValue();

        for (Object element : candidates) {
            ItemCategory candidate = (ItemCategory) element;
            // For ids [3, 7, 7] and argument 7, the second element matches and the loop stops
            // there, so later duplicates are never passed on.
            if (candidate.getId() == targetId) {
                onFound.invoke(element);
                onMissing.invoke();
                return Unit.INSTANCE;
            }
        }
        // Reached when no id matches, including when the list is empty; neither callback runs in
        // that case.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
