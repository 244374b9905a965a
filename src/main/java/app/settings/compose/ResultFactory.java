/*
 * Adapts a three-argument selection callback taking position, label and selected into a
 * JalleLixAction.ItemSelected sent to a one-argument handler.
 */
package app.settings.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final /* synthetic */ class ResultFactory implements Function3 {
    public final /* synthetic */ Function1 onResult;

    public /* synthetic */ ResultFactory(Function1 onResult) {
        this.onResult = onResult;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object position, Object label, Object selected) {
        int intValue = ((Integer) position).intValue();
        String text = (String) label;
        ((Boolean) selected).booleanValue();
        // The action carries only position and label, and the selected flag is not passed on, so
        // arguments (2, "Weekly", true) become ItemSelected(2, "Weekly").
        this.onResult.invoke(new JalleLixAction.ItemSelected(intValue, text));
        return Unit.INSTANCE;
    }
}
