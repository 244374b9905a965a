package app.search.ui;

import jp.co.ixralia.fril.ui.search.ChannelActivity;

/**
 * The component interface that ChannelActivity's generated component is cast to on injection (see
 * ChannelInjectListener).
 */
public interface ChannelActivityInjector {
    void injectChannelActivity(ChannelActivity channelActivity);
}
