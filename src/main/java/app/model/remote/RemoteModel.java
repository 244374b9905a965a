/*
 * Gives RemoteModel its equality, hash and string forms.
 */
package app.model.remote;

import Z6.o_2;
import ua.a_2;
import x7.r_2;

import java.util.Arrays;
import java.util.EnumMap;

public abstract class RemoteModel {
    static {
        new EnumMap<>(a_2.class);
        new EnumMap<>(a_2.class);
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RemoteModel)) {
            return false;
        }
        return o_2.a(null, null) && o_2.a(null, null) && o_2.a(null, null);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{null, null, null});
    }

    @Override // java.lang.Object
    public final String toString() {
        // Linked list of named entries, printed as name=value pairs
        r_2 head = new r_2();
        r_2 modelNameEntry = new r_2();
        head.b = modelNameEntry;
        modelNameEntry.a = "modelName";
        r_2 baseModelEntry = new r_2();
        modelNameEntry.b = baseModelEntry;
        baseModelEntry.a = "baseModel";
        r_2 modelTypeEntry = new r_2();
        baseModelEntry.b = modelTypeEntry;
        modelTypeEntry.a = "modelType";
        // Example: if the chain ends after modelTypeEntry, the result is
        // "RemoteModel{modelName=null, baseModel=null, modelType=null}".
        StringBuilder builder = new StringBuilder(32);
        builder.append("RemoteModel{");
        r_2 entry = head.b;
        // Stays empty for the first entry and becomes ", " after it, so no separator leads or
        // trails.
        String separator = "";
        while (entry != null) {
            builder.append(separator);
            String name = entry.a;
            if (name != null) {
                builder.append(name);
                builder.append('=');
            }
            // StringBuilder.append(Object) with null appends the four characters "null".
            builder.append((Object) null);
            entry = entry.b;
            separator = ", ";
        }
        return builder.append('}').toString();
    }
}
