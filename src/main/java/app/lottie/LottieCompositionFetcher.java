/*
 * Produces a composition result for one key, first from files on disk and otherwise over the
 * network. It lazily builds the shared caches in LottieCacheState, looks for a JSON then a ZIP
 * file for the key, and parses a hit through AdState; on a miss or failed parse it fetches with
 * p4.b_2.a and hands the body to the cache's a method. Fetch errors, including non-2xx responses,
 * come back inside a BrandGroup rather than being thrown, and any non-null composition with a key
 * is stored in l4.e_2.b.a.
 */
package app.lottie;

import android.content.Context;
import android.util.Pair;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

import p4.d_2;

public final class LottieCompositionFetcher implements Callable {
    public final Context context;
    public final String cacheKey;

    public LottieCompositionFetcher(Context context, String cacheKey) {
        this.context = context;
        this.cacheKey = cacheKey;
    }

    @Override
    public final Object call() {
        boolean isSuccessful = false;

        Context ctx = context;
        String key = cacheKey;

        // Double-checked locking: the fields are volatile, so the second read inside each lock
        // sees a cache another thread finished, and only one instance of each is ever published.
        // The file cache gets its own lock and is built before the outer cache that wraps it.
        p4.e_2 cache = LottieCacheState.lottieCache;
        if (cache == null) {
            synchronized (p4.e_2.class) {
                cache = LottieCacheState.lottieCache;
                if (cache == null) {
                    // The shared file cache is built from the application context, not the
                    // caller's context.
                    Context appCtx = ctx.getApplicationContext();
                    d_2 fileCache = LottieCacheState.fileCache;
                    if (fileCache == null) {
                        synchronized (d_2.class) {
                            fileCache = LottieCacheState.fileCache;
                            if (fileCache == null) {
                                fileCache = new d_2(new Gb.b_2(appCtx));
                                LottieCacheState.fileCache = fileCache;
                            }
                        }
                    }
                    cache = new p4.e_2(fileCache, new p4.b_2());
                    LottieCacheState.lottieCache = cache;
                }
            }
        }

        LottieComposition cachedComp = null;
        Pair cachedPair = null;
        // A null key skips the disk lookup entirely and also skips storing the result at the end.
        if (key != null) {
            d_2 diskCache = cache.a;
            p4.c_2 extension = null;
            // The JSON name is tried before the ZIP name in the directory from diskCache.b(); if
            // neither exists the lookup is a miss.
            File jsonFile = new File(diskCache.b(), d_2.a(key, p4.c_2.JSON, false));
            if (!jsonFile.exists()) {
                File file = new File(diskCache.b(), d_2.a(key, p4.c_2.ZIP, false));
                jsonFile = file.exists() ? file : null;
            }
            p4.c_2 type = p4.c_2.JSON;
            InputStream inputStream = null;
            if (jsonFile != null) {
                // If the file vanishes between the exists check and the open, inputStream stays
                // null and the lookup counts as a miss.
                try {
                    inputStream = new FileInputStream(jsonFile);
                } catch (FileNotFoundException ex) {
                    // no cached file to read
                }
                if (inputStream != null) {
                    // The type follows the path suffix: a name ending in .zip is parsed as ZIP,
                    // anything else as JSON.
                    if (jsonFile.getAbsolutePath().endsWith(".zip")) {
                        type = p4.c_2.ZIP;
                        extension = type;
                    } else {
                        extension = type;
                    }
                    jsonFile.getAbsolutePath();
                    s4.d_2.a();
                    cachedPair = new Pair(extension, inputStream);
                }
            }

            if (cachedPair != null) {
                p4.c_2 compType = (p4.c_2) cachedPair.first;
                InputStream compStream = (InputStream) cachedPair.second;
                BrandGroup cacheResult = compType == p4.c_2.ZIP
                        ? AdState.parseZip(ctx, new ZipInputStream(compStream), key)
                        : AdState.parseJson(compStream, key);
                // A parse whose value is null is not used, so control falls through to the network
                // fetch.
                if (cacheResult.value != null) {
                    cachedComp = (LottieComposition) cacheResult.value;
                }
            }
        }

        BrandGroup result;
        if (cachedComp != null) {
            result = new BrandGroup(cachedComp);
        } else {
            s4.d_2.a();
            s4.d_2.a();

            p4.a_2 fetchResult = null;
            try {
                try {
                    fetchResult = p4.b_2.a();
                    try {
                        // Any 2xx status counts as success: 200 / 100 and 299 / 100 are 2, while
                        // 304 / 100 is 3 and 404 / 100 is 4.
                        if (fetchResult.a.getResponseCode() / 100 == 2) {
                            isSuccessful = true;
                        }
                    } catch (IOException ignored) {
                        // an unreadable response code counts as a failed fetch
                    }
                    if (!isSuccessful) {
                        // A non-2xx response becomes a failure result carrying fetchResult.a() as
                        // an IllegalArgumentException message.
                        result = new BrandGroup(new IllegalArgumentException(fetchResult.a()));
                    } else {
                        InputStream body = fetchResult.a.getInputStream();
                        String contentType = fetchResult.a.getContentType();
                        // The body stream, content type and key go to cache.a, and its BrandGroup
                        // is returned as is.
                        result = cache.a(ctx, body, contentType, key);
                        Object fetchedValue = result.value;
                        s4.d_2.a();
                    }
                } catch (Exception e) {
                    // Any exception thrown while fetching or handling the body is wrapped as a
                    // failure result instead of propagating.
                    result = new BrandGroup(e);
                }
            } finally {
                // Runs on every path once a fetch result exists; a failing close is only logged,
                // so it never replaces the result already chosen.
                if (fetchResult != null) {
                    try {
                        fetchResult.close();
                    } catch (IOException closeEx) {
                        s4.d_2.c("LottieFetchResult close failed ", closeEx);
                    }
                }
            }
        }
        // Only non-null compositions with a key are put in l4.e_2.b.a; failures and null keys
        // leave it unchanged.
        if (key != null && result.value != null) {
            l4.e_2.b.a.put(key, (LottieComposition) result.value);
        }
        return result;
    }
}
