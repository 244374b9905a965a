/*
 * Maps a Category to its name, and returns an empty string in place of a null name.
 */
package app.search.ui;

import app.itemdetail.Category;
import kotlin.jvm.functions.Function1;

public final class KeywordTextMapper implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str = ((Category) obj).getName();
        return str == null ? "" : str;
    }
}
