/*
 * Submit action that copies the selected-id set into a List, passes that list to the submit
 * callback and then calls the done callback.
 */
package app.search.ui;

import java.util.List;

import app.common2.MutableOrderedSet;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SubmitListAction implements Function0 {
    public final Function0 $onDone;
    public final Function1 $onSubmit;
    public final MutableOrderedSet $selectedIds;

    public SubmitListAction(Function1 function1, MutableOrderedSet mutableOrderedSet, Function0 onDone) {
        this.$onSubmit = function1;
        this.$selectedIds = mutableOrderedSet;
        this.$onDone = onDone;
    }


    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Copying first gives the callback a fixed snapshot, so later edits to the set do not
        // change what was submitted.
        List selected = CollectionsKt.toList(this.$selectedIds);
        this.$onSubmit.invoke(selected);
        // onDone runs only after onSubmit returns normally.
        this.$onDone.invoke();
        return Unit.INSTANCE;
    }
}
