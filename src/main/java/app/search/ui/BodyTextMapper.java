/*
 * Maps a Category to its name, returning an empty string when the name is null.
 */
package app.search.ui;

import app.itemdetail.Category;
import kotlin.jvm.functions.Function1;

public final class BodyTextMapper implements Function1 {
    @Override
    public Object invoke(Object p0) {
        Category cat = (Category) p0;
        String result = cat.getName();
        return result == null ? "" : result;
    }
}
