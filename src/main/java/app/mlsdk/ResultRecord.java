/*
 * Immutable snapshot of a MetricCache: the constructor copies its eleven fields once, so later
 * reassignments on the cache do not reach this record.
 */
package app.mlsdk;

public final class ResultRecord {
    public final String title;
    public final String subtitle;
    public final String summary;
    public final String description;
    public final DismissCallback status;
    public final String footer;
    public final Boolean enabledFlag;
    public final Boolean visibleFlag;
    public final Boolean premiumFlag;
    public final Integer count;
    public final Integer rank;

    /**
     * A null metricCache throws NullPointerException on the first read; null field values are
     * copied as null, including the boxed flags and counts.
     */
    public ResultRecord(MetricCache metricCache) {
        this.title = metricCache.title;
        this.subtitle = metricCache.subtitle;
        this.summary = metricCache.summary;
        this.description = metricCache.description;
        this.status = metricCache.status;
        this.footer = metricCache.footer;
        this.enabledFlag = metricCache.enabledFlag;
        this.visibleFlag = metricCache.visibleFlag;
        this.premiumFlag = metricCache.premiumFlag;
        this.count = metricCache.count;
        this.rank = metricCache.rank;
    }
}
