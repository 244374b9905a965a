/*
 * When invoked, returns the classifier of the first KType in the held List; an empty list throws.
 */
package app.serialization;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

public final class ListTypeClassifier implements Function0 {
    public final List types;

    @Override
    public final Object invoke() {
        return ((KType) this.types.get(0)).getClassifier();
    }

    public ListTypeClassifier(List list) {
        this.types = list;
    }
}
