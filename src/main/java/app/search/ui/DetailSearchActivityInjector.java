package app.search.ui;

import jp.co.ixralia.fril.ui.search.DetailSearchActivity;

/**
 * The component interface that DetailSearchActivity's generated component is cast to on
 * injection (see DetailSearchInjectListener).
 */
public interface DetailSearchActivityInjector {
    void injectDetailSearchActivity(DetailSearchActivity detailSearchActivity);
}
