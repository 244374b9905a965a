/*
 * Adapts a one-argument boolean callback into the two-argument onChange handler by tagging each
 * value with InputType.KanaLastName.
 */
package app.settings.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class KanaLastNameToggle implements Function1 {
    public final /* synthetic */ Function2 onChange;

    public /* synthetic */ KanaLastNameToggle(Function2 onChange) {
        this.onChange = onChange;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object checked) {
        // The argument must be a Boolean; any other type throws ClassCastException and null throws
        // NullPointerException on unboxing.
        boolean booleanValue = ((Boolean) checked).booleanValue();
        this.onChange.invoke(InputType.KanaLastName, Boolean.valueOf(booleanValue));
        return Unit.INSTANCE;
    }
}
