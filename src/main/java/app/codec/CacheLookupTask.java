/*
 * Callable that resolves the cache's context through the shared ThreadTool instance and returns
 * what it yields.
 */
package app.codec;

import common.ThreadTool;

import java.util.concurrent.Callable;

public final class CacheLookupTask implements Callable {
  public final MetricCache cache;

  public CacheLookupTask(MetricCache cache) {
    this.cache = cache;
  }

  @Override
  public final Object call() {
    MetricCache cache = this.cache;
    return ThreadTool.instance.resolve(cache.context);
  }
}
