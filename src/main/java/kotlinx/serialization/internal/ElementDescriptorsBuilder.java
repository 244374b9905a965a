/*
 * Produces, on each call, an array holding one descriptor per element. Each descriptor is built
 * with the FailedState kind and no type parameters. Its name joins the serial name and the owner's
 * value at the same index.
 */
package kotlinx.serialization.internal;

import kotlin.jvm.functions.Function0;

import app.iterate.SealedState.FailedState;
import app.iterate.SerialDescriptors;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Builds one leaf descriptor per element from the owner's names.
 */
public final class ElementDescriptorsBuilder implements Function0 {
    /**
     * This must not exceed the length of owner.values, or reading values[i] throws
     * ArrayIndexOutOfBoundsException. A count of zero returns an empty array.
     */
    public final int count;
    public final StringList owner;
    public final String serialName;

    public ElementDescriptorsBuilder(int count, String serialName, StringList stringList) {
        this.count = count;
        this.serialName = serialName;
        this.owner = stringList;
    }

    @Override
    public final Object invoke() {
        SerialDescriptor[] serialDescriptorArr = new SerialDescriptor[this.count];
        // One descriptor per element, named "<serialName>.<elementName>".
        for (int i = 0; i < this.count; i++) {
            StringList stringList = this.owner;
            // A fresh builder is used per element. For example, serialName "Color" and value "RED"
            // give "Color.RED".
            StringBuilder sb = new StringBuilder();
            sb.append(this.serialName);
            sb.append('.');
            serialDescriptorArr[i] = SerialDescriptors.build(sb.append(stringList.values[i]).toString(), FailedState.INSTANCE, new SerialDescriptor[0]);
        }
        return serialDescriptorArr;
    }
}
