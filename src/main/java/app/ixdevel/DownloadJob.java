/*
 * Holds one request's download state: resources move from pendingRequests into activeRequests when
 * dispatch starts them, and back to pendingRequests when a group is re-queued. Each time
 * DownloadQueue.moveToReady readies the job, retainedRequests are appended to pendingRequests and
 * retryCount goes up.
 */
package app.ixdevel;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;

import ad.controller.MessageReporter;

import ads.cache.CachedAd;
import ads.cache.CachedResource;
import ads.cache.CcId;

import cacherequest.CacheRequest;

import diskcache.DiskCache;

public final class DownloadJob {
  public final DiskCache cacheStore;
  public final CacheRequest requesterKey;
  public final CcId self;
  public final MessageReporter config;
  public final ArrayDeque<CachedResource> pendingRequests;
  public ArrayList<CachedResource> retainedRequests;
  public HashMap headers;
  public final ArrayList<CachedResource> activeRequests;
  public int retryCount;
  public boolean started;

  public DownloadJob(CacheRequest requesterKey, DiskCache cacheStore, ArrayList<CachedResource> urls, MessageReporter config) {
    this.requesterKey = requesterKey;
    this.cacheStore = cacheStore;
    this.config = config;
    this.pendingRequests = new ArrayDeque<>();
    this.pendingRequests.addAll(urls);
    this.retainedRequests = new ArrayList<>();
    this.activeRequests = new ArrayList<>();
    this.headers = null;
    this.retryCount = 0;
    this.started = false;
    CachedAd cachedAd = requesterKey.getCachedAd();
    // self is null when the request has no cached ad.
    this.self = (cachedAd != null) ? cachedAd.ccId : null;
  }
}
