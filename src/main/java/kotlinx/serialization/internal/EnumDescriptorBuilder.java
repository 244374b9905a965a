/*
 * Builds a StringList for an enum: it is created with the serial name and the number of constants,
 * then each constant's name() is passed to j with false, in array order.
 */
package kotlinx.serialization.internal;

import kotlin.jvm.functions.Function0;

public final class EnumDescriptorBuilder implements Function0 {
    public final BaseEvent enumInfo;
    public final String serialName;

    public EnumDescriptorBuilder(BaseEvent enumInfo, String serialName) {
        this.enumInfo = enumInfo;
        this.serialName = serialName;
    }

    @Override
    public final Object invoke() {
        Enum[] enumArr = this.enumInfo.values;
        int length = enumArr.length;
        StringList stringList = new StringList(this.serialName, length);
        int i = 0;
        // An empty values array produces a StringList created with length zero and no calls to j.
        while (i < length) {
            stringList.j(enumArr[i].name(), false);
            i++;
        }
        return stringList;
    }
}
