/*
 * Value type for a creative's identity: three ints that equals, hashCode and toString all use, so
 * a CcId can serve as a map key and compares by value across cached ads, scores and operations.
 */
package ads.cache;

/** Identifies a creative by campaign id, campaign version and creative id. */
public final class CcId {

    public final int campaignId;

    public final int campaignVersion;

    public final int creativeId;

    public CcId(int campaignId, int campaignVersion, int creativeId) {
        this.campaignId = campaignId;
        this.campaignVersion = campaignVersion;
        this.creativeId = creativeId;
    }

    /**
     * Example: new CcId(12, 3, 45) gives "12-3-45"; a negative part keeps its sign, so (12, -1,
     * 45) gives "12--1-45".
     */
    public String toDashedString() {
        return campaignId + "-" + campaignVersion + "-" + creativeId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CcId ccId = (CcId) o;
        if (campaignId != ccId.campaignId) return false;
        if (campaignVersion != ccId.campaignVersion) return false;
        return creativeId == ccId.creativeId;
    }

    @Override
    public int hashCode() {
        // Example: (1, 2, 3) hashes to (1 * 31 + 2) * 31 + 3 = 1026.
        int result = campaignId;
        result = 31 * result + campaignVersion;
        result = 31 * result + creativeId;
        return result;
    }

    @Override
    public String toString() {
        return "CcId{" +
                "campaignId=" + campaignId +
                ", campaignVersion=" + campaignVersion +
                ", creativeId=" + creativeId +
                '}';
    }
}
