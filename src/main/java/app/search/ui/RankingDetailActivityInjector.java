package app.search.ui;

import jp.co.ixralia.fril.ui.search.RankingDetailActivity;

/**
 * The component interface that RankingDetailActivity's generated component is cast to on
 * injection (see RankingDetailInjectListener).
 */
public interface RankingDetailActivityInjector {
    void injectRankingDetailActivity(RankingDetailActivity rankingDetailActivity);
}
