/*
 * When invoked, returns the classifier of the first KType in the held List; an empty list makes
 * get(0) throw.
 */
package app.serialization;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

public final class ListElementClassifier implements Function0 {
    public final List types;

    @Override
    public final Object invoke() {
        return ((KType) this.types.get(0)).getClassifier();
    }

    public ListElementClassifier(List list) {
        this.types = list;
    }
}
