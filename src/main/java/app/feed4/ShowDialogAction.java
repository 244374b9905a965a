/*
 * Wraps the captured SectionType in a new SectionEntry on every run and passes it to the show
 * callback, so each call delivers a fresh entry object.
 */
package app.feed4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import mylist.model.SectionType;

public final class ShowDialogAction implements Function0 {
    public final Function1 $onShow;
    public final SectionType $dialogData;

    public ShowDialogAction(Function1 function1, SectionType sectionType) {
        this.$onShow = function1;
        this.$dialogData = sectionType;
    }

    @Override
    public final Object invoke() {
        this.$onShow.invoke(new ListEntry.SectionEntry(this.$dialogData));
        return Unit.INSTANCE;
    }
}
