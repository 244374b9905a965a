/*
 * Callbacks for an ad handle's lifecycle: start, impression, click, close, pause and resume, stall
 * and recover, replay, view-through, and view errors carrying an ErrorType.
 */
package ad.controller;

public interface AdEventListener {
    void onFiveAdClick(AdHandle ad);

    void onFiveAdClose(AdHandle ad);

    void onFiveAdImpression(AdHandle ad);

    void onFiveAdPause(AdHandle ad);

    void onFiveAdRecover(AdHandle ad);

    void onFiveAdReplay(AdHandle ad);

    void onFiveAdResume(AdHandle ad);

    void onFiveAdStall(AdHandle ad);

    void onFiveAdStart(AdHandle ad);

    void onFiveAdViewError(AdHandle ad, ErrorType et);

    void onFiveAdViewThrough(AdHandle ad);
}
