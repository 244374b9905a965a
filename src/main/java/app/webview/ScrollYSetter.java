/*
 * Two-argument callback that rounds its first Float argument and sets it as the captured web
 * view's vertical scroll position. The second argument is ignored.
 */
package app.webview;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;

public final class ScrollYSetter implements Function2<Object, Object, Unit> {
    public final NestedScrollWebView view;

    public ScrollYSetter(NestedScrollWebView view) {
        this.view = view;
    }

    @Override
    public final Unit invoke(Object offset, Object delta) {
        float offsetVal = (Float) offset;
        ((Float) delta).floatValue();
        // roundToInt rounds halves up, so 12.5 gives 13, and it throws on NaN.
        int offsetInt = MathKt.roundToInt(offsetVal);
        view.setScrollY(offsetInt);
        return Unit.INSTANCE;
    }
}
