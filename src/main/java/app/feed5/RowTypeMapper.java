/*
 * Maps every index to CommentListActivityComponent.ItemRow. The argument is only unboxed, so a
 * null or non-Integer argument throws.
 */
package app.feed5;

import kotlin.jvm.functions.Function1;

public final class RowTypeMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((Integer) obj).intValue();
        return CommentListActivityComponent.ItemRow;
    }
}
