/*
 * Finishes a report envelope and hands it to the cache's callback. It stamps the cache key into
 * the body, picks a store name from the header, then fills a RecordBuilder with the cache's
 * sources, the system locale tags, the given tag, the name and the cache's limit. The locale tags
 * are read from the system configuration once and shared through MetricCache.cachedLocales. The
 * builder becomes the envelope's snapshot before onComplete is called.
 */
package app.codec;

import android.content.res.Resources;
import android.os.LocaleList;
import common.LocaleTag;
import localization.LocaleListAdapter;
import localization.LocaleListWrapper;
import tasks.LocaleRegistry;

import java.util.Arrays;
import java.util.Locale;

public final class LocaleStatsTask implements Runnable {
  public final MetricCache cache;
  public final CacheEntry entry;
  public final CacheKey key;
  public final String tag;

  public LocaleStatsTask(MetricCache cache, CacheEntry entry, CacheKey key, String tag) {
    this.cache = cache;
    this.entry = entry;
    this.key = key;
    this.tag = tag;
  }

  @Override
  public final void run() {
    CacheEntry entry = this.entry;
    ReportBody body = ((ReportEnvelope) entry).body;
    body.key = key;
    ReportHeader header = body.header;
    // Fallback used when there is no header or its name is null or empty.
    String name = "NA";
    if (header != null) {
      int flags = LocaleUtil.flags;
      String storeName = header.name;
      if (storeName != null && !storeName.isEmpty()) {
        name = storeName;
      }
    }
    RecordBuilder builder = new RecordBuilder();
    builder.fieldA = cache.sourceA;
    builder.fieldB = cache.sourceB;
    FixedList locales;
    // The system locale tags are collected once and cached for all tasks.
    synchronized (MetricCache.class) {
      // The first task to get here builds the list; later ones reuse it, and holding the class
      // lock keeps two tasks from building it at once.
      locales = MetricCache.cachedLocales;
      if (locales == null) {
        LocaleList localeList = Resources.getSystem().getConfiguration().getLocales();
        LocaleListAdapter adapter = new LocaleListAdapter(new LocaleListWrapper(localeList));
        Object[] tags = new Object[4];
        int index = 0;
        int count = 0;
        while (index < adapter.wrapper.localeList.size()) {
          Locale locale = adapter.wrapper.localeList.get(index);
          LocaleTag registryTag = LocaleRegistry.defaultTag;
          String languageTag = locale.toLanguageTag();
          int newCount = count + 1;
          int length = tags.length;
          if (length < newCount) {
            // Grows by about half plus one: a full array of 4 with count 4 becomes 4 + 2 + 1 = 7
            // slots.
            int newLength = length + (length >> 1) + 1;
            if (newLength < newCount) {
              // Only if 1.5x growth still falls short: twice the highest one bit of count, e.g.
              // count 5 gives 4 + 4 = 8.
              int highestOneBit = Integer.highestOneBit(count);
              newLength = highestOneBit + highestOneBit;
            }
            // Integer overflow turns the length negative; it is clamped to Integer.MAX_VALUE
            // instead.
            if (newLength < 0) {
              newLength = Integer.MAX_VALUE;
            }
            tags = Arrays.copyOf(tags, newLength);
          }
          tags[count] = languageTag;
          index++;
          count = newCount;
        }
        // count tells how many leading slots hold tags; slots past it stay null.
        locales = ItemListViewModel.ofArray(count, tags);
        MetricCache.cachedLocales = locales;
      }
    }
    builder.fieldE = locales;
    builder.flagH = Boolean.TRUE;
    builder.fieldD = name;
    builder.fieldC = tag;
    // An explicitly set name wins; otherwise the locator supplies one.
    builder.fieldF = cache.nameOption.isPresent() ? (String) cache.nameOption.get() : cache.locator.resolve();
    builder.countJ = 10;
    builder.countK = cache.limit;
    ((ReportEnvelope) entry).snapshot = builder;
    // Runs last so the callback receives the entry with its snapshot already attached.
    cache.callback.onComplete(entry);
  }
}
