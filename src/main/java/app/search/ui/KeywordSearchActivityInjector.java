package app.search.ui;

import jp.co.ixralia.fril.ui.search.KeywordSearchActivity;

/**
 * The component interface that KeywordSearchActivity's generated component is cast to on
 * injection (see KeywordSearchInjectListener).
 */
public interface KeywordSearchActivityInjector {
    void injectKeywordSearchActivity(KeywordSearchActivity keywordSearchActivity);
}
