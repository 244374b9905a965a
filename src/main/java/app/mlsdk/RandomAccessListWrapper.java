/*
 * WrappedValueCollection variant marked RandomAccess so list callers may use indexed loops; the
 * constructor only forwards its arguments.
 */
package app.mlsdk;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessListWrapper extends WrappedValueCollection implements RandomAccess {
    public RandomAccessListWrapper(ValueMultimap multimap, Object obj, List list, WrappedValueCollection wrappedCollection) {
        super(multimap, obj, list, wrappedCollection);
    }
}
