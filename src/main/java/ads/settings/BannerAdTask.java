/*
 * Builds a banner ad by one of three routes that override Draft: a remote ItemBaseBinding call,
 * the loader's local adFactory, or a FallbackAd after reporting the "banner" kind. Every route
 * reuses the context, request, ad unit id and Qf_2 size captured in the constructor.
 */
package ads.settings;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.Qf_2;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class BannerAdTask extends Draft {
    public final Context context;
    public final Qf_2 adSize;
    public final String adUnitId;
    public final ItemRowUpdate loader;
    public final BannerEvent request;

    public BannerAdTask(ItemRowUpdate itemRowUpdate, Context context, BannerEvent bannerEvent, String adUnitId, Qf_2 adSize) {
        this.loader = itemRowUpdate;
        this.context = context;
        this.request = bannerEvent;
        this.adUnitId = adUnitId;
        this.adSize = adSize;
    }

    @Override
    public final Object createFallback() {
        // The fallback is reported under "banner" before the FallbackAd is built.
        ItemRowUpdate.reportFallback(this.context, "banner");
        return new FallbackAd(0);
    }

    @Override
    public final Object createFromRemote(ItemBaseBinding itemBaseBinding) throws RemoteException {
        return itemBaseBinding.createBannerAd(ObjectWrapper.wrap(this.context), this.request, this.adUnitId, this.adSize, 231004000);
    }

    @Override
    public final Object createFromLocal() throws RemoteException {
        // The code 1 marks a banner for the shared createAd call.
        return this.loader.adFactory.createAd(this.context, this.request, this.adUnitId, this.adSize, 1);
    }
}
