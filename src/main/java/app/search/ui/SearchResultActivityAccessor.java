/*
 * Reads the activity's view model between composer.startScope and composer.endScope(mode), so the
 * read happens inside that scope; mode is used only by endScope.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;
import jp.co.ixralia.fril.ui.search.SearchResultActivity;
import jp.co.ixralia.fril.ui.search.SearchViewModel;

public final class SearchResultActivityAccessor {
    public static SearchViewModel resolveViewModel(Composer composer, SearchResultActivity activity, int mode) {
        composer.startScope();
        SearchViewModel vm = activity.getViewModel();
        composer.endScope(mode);
        return vm;
    }
}
