/*
 * Pairs a creative's CcId with an integer score in an immutable holder whose toString prints both
 * fields.
 */
package ads.cache;

public final class AdScore {

    public final CcId ccId;

    public final int score;

    public AdScore(CcId ccId, int score) {
        this.ccId = ccId;
        this.score = score;
    }

    @Override
    public String toString() {
        return "AdScore{"
                + "ccId=" + ccId
                + ", score=" + score
                + '}';
    }
}
