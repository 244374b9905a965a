package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Stand-in for the Mobile Ads SDK's executors (the SDK is not served). */
public final class AdExecutors {
    public static final Executor backgroundExecutor = Executors.newSingleThreadExecutor();
    public static final Executor singleThreadExecutor = Executors.newSingleThreadExecutor();

    private AdExecutors() {}
}
