package ads.client;

/** What the ad service said about one loaded ad: the id of its response. */
public final class AdInfo {
    public final String responseId;

    public AdInfo(String responseId) {
        this.responseId = responseId;
    }
}
