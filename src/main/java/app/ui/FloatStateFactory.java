/*
 * Builds a new PagerController from the Float it receives and two flags captured at construction.
 * It is the one-argument counterpart of DefaultFloatFactory's fixed value of 4.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class FloatStateFactory implements Function1 {
    public final boolean firstFlag;
    public final boolean secondFlag;

    public FloatStateFactory(boolean firstFlag, boolean secondFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public Object invoke(Object valueArg) {
        float value = (Float) valueArg;
        return new PagerController(value, firstFlag, secondFlag);
    }
}
