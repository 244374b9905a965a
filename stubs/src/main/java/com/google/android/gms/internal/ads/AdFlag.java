package com.google.android.gms.internal.ads;

/** Stand-in for one of the Mobile Ads SDK's feature flags (the SDK is not served). */
public final class AdFlag<T> {
    public final String name;
    private final T value;

    public AdFlag(String name, T value) {
        this.name = name;
        this.value = value;
    }

    public T get() {
        return this.value;
    }
}
