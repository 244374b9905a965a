/*
 * Single-method hook through which ActivityContextListener passes a SearchResultActivity to the
 * generated component.
 */
package app.search.ui;

import jp.co.ixralia.fril.ui.search.SearchResultActivity;

public interface SearchResultCallback {
    void onSearchResult(SearchResultActivity activity);
}
