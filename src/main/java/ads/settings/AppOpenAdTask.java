/*
 * Builds an app-open ad by one of three routes that override Draft: a remote ItemBaseBinding call,
 * the loader's local adFactory, or a FallbackAd after reporting the "app_open" kind. All three
 * routes use the context, request, ad unit id and size captured in the constructor.
 */
package ads.settings;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.Qf_2;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class AppOpenAdTask extends Draft {
    public final Context context;
    public final Qf_2 adSize;
    public final String adUnitId;
    public final ItemRowUpdate loader;
    public final BannerEvent request;

    public AppOpenAdTask(ItemRowUpdate itemRowUpdate, Context context, BannerEvent bannerEvent, String adUnitId, Qf_2 adSize) {
        this.loader = itemRowUpdate;
        this.context = context;
        this.request = bannerEvent;
        this.adUnitId = adUnitId;
        this.adSize = adSize;
    }

    @Override
    public final Object createFallback() {
        ItemRowUpdate.reportFallback(this.context, "app_open");
        return new FallbackAd(0);
    }

    @Override
    public final Object createFromRemote(ItemBaseBinding itemBaseBinding) throws RemoteException {
        // The context crosses into the binding only as an ObjectWrapper; the other captured values
        // are passed unchanged.
        return itemBaseBinding.createAppOpenAd(ObjectWrapper.wrap(this.context), this.request, this.adUnitId, this.adSize, 231004000);
    }

    @Override
    public final Object createFromLocal() throws RemoteException {
        // The final 4 sets this task apart in the shared createAd call; the sibling tasks pass 1
        // (banner), 2 (interstitial) and 3 (search).
        return this.loader.adFactory.createAd(this.context, this.request, this.adUnitId, this.adSize, 4);
    }
}
