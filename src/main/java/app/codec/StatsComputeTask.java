/*
 * Turns the pending samples for one cache key into reports. It looks up the key's multimap in
 * cache.pending and does nothing if there is none. For each inner key it sorts a copy of the
 * samples, computes the mean and the 0th, 25th, 50th, 75th and 100th percentiles, and wraps them
 * in a report envelope. A LocaleStatsTask for each envelope is queued on TaskExecutor, and the
 * pending entry is removed once every key has been queued.
 */
package app.codec;

import tasks.TaskExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public final class StatsComputeTask implements Runnable {
  public final MetricCache cache;
  public final CacheKey entry;

  public StatsComputeTask(MetricCache cache, CacheKey entry) {
    this.cache = cache;
    this.entry = entry;
  }

  @Override
  public final void run() {
    MetricCache cache = this.cache;
    HashMap pending = cache.pending;
    Installation multimap = (Installation) pending.get(entry);
    if (multimap != null) {
      for (Object key : multimap.keys()) {
        // Copied so that sorting does not reorder the multimap's own values.
        ArrayList samples = new ArrayList(multimap.valuesFor(key));
        Collections.sort(samples);
        PercentileStats stats = new PercentileStats();
        long sum = 0L;
        for (Long sample : (ArrayList<Long>) samples) {
          sum += sample;
        }
        // Division binds tighter than &, so the mean is truncated first and then the sign bit is
        // cleared: samples 3, 4 and 6 give 13 / 3 = 4. An empty sample list would make this
        // division throw ArithmeticException.
        stats.mean = sum / samples.size() & 0x7fffffffffffffffL;
        stats.max = MetricCache.percentile(samples, 100.0) & 0x7fffffffffffffffL;
        stats.p75 = MetricCache.percentile(samples, 75.0) & 0x7fffffffffffffffL;
        stats.median = MetricCache.percentile(samples, 50.0) & 0x7fffffffffffffffL;
        stats.p25 = MetricCache.percentile(samples, 25.0) & 0x7fffffffffffffffL;
        stats.min = MetricCache.percentile(samples, 0.0) & 0x7fffffffffffffffL;
        RecordInfo info = new RecordInfo(stats);
        int sampleCount = samples.size();
        ComposableSettingsPanel panel = (ComposableSettingsPanel) key;
        ReportBody body = new ReportBody();
        body.type = ReportType.TYPE_THIN;
        SampleRecord record = new SampleRecord();
        record.count = sampleCount & 0x7fffffff;
        record.panel = panel;
        record.info = info;
        body.content = new ImageGridContent(record);
        // This local entry shadows the field; this.entry below is still the CacheKey.
        ReportEnvelope entry = new ReportEnvelope(body, 0);
        String tag = cache.currentTag();
        TaskExecutor.INSTANCE.execute(new LocaleStatsTask(cache, entry, this.entry, tag));
      }
      // Dropped only after all keys are queued, so a repeated run for the same key finds nothing.
      pending.remove(entry);
    }
  }
}
