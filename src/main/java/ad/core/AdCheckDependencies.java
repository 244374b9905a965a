/*
 * Bundles the collaborators an ad check needs into one holder of final fields: a request builder,
 * an HTTP client, two caches, a disk-cache-typed timer and a message reporter. AdCheckTask reads
 * requestFactory and httpClient from it.
 */
package ad.core;

import androidx.annotation.NonNull;

import ad.controller.MessageReporter;
import storage.Cache;
import http.HttpClient;
import disk.DiskCache;

public final class AdCheckDependencies {
    public static final int debugLevel;

    // external dependencies
    @NonNull public final AdCheckRequestBuilder requestFactory;
    @NonNull public final HttpClient httpClient;
    @NonNull public final Cache diskCache;
    @NonNull public final Cache memoryCache;
    @NonNull public final DiskCache timer;
    @NonNull public final MessageReporter adSettings;

    static {
        debugLevel = 0;
        AdCheckDependencies.class.toString();
    }

    public AdCheckDependencies(@NonNull AdCheckRequestBuilder builder, @NonNull JsonParser parser, @NonNull HttpClient http,
                        @NonNull Cache diskC, @NonNull Cache memoryC, @NonNull DiskCache timer, @NonNull MessageReporter settings) {
        // Each argument is stored as given, so this holder shares these objects with its creator
        // rather than copying them.
        requestFactory = builder;
        httpClient = http;
        diskCache = diskC;
        memoryCache = memoryC;
        this.timer = timer;
        adSettings = settings;
    }
}
