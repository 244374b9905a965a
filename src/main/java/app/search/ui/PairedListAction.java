/*
 * Confirm action that hands the captured option list and the shared selected-id set to a
 * two-argument callback, then calls the done callback.
 */
package app.search.ui;

import java.util.List;

import app.common2.MutableOrderedSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PairedListAction implements Function0 {
    public final Function0 $onDone;
    public final List $options;
    public final MutableOrderedSet $selectedIds;
    public final Function2 $this_run;

    public PairedListAction(Function2 function2, List list, MutableOrderedSet mutableOrderedSet, Function0 onDone) {
        this.$this_run = function2;
        this.$options = list;
        this.$selectedIds = mutableOrderedSet;
        this.$onDone = onDone;
    }


    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The live set is passed, not a copy; SubmitListAction instead copies it into a List
        // before handing it on.
        this.$this_run.invoke(this.$options, this.$selectedIds);
        // onDone runs only if the callback returns normally.
        this.$onDone.invoke();
        return Unit.INSTANCE;
    }
}
