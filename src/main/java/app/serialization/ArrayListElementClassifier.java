/*
 * When invoked, returns the classifier of the first KType in the held ArrayList, meaning the class
 * or type parameter that the first type refers to.
 */
package app.serialization;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

public final class ArrayListElementClassifier implements Function0 {
    public final ArrayList types;

    @Override
    public final Object invoke() {
        // An empty list makes get(0) throw IndexOutOfBoundsException.
        return ((KType) this.types.get(0)).getClassifier();
    }

    public ArrayListElementClassifier(ArrayList arrayList) {
        this.types = arrayList;
    }
}
