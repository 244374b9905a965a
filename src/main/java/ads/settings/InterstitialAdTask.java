/*
 * Builds an interstitial ad by one of three routes that override Draft: remote binding, the
 * loader's local adFactory, or a FallbackAd after reporting "interstitial". Unlike the banner and
 * app-open tasks, it carries an Nf_2 instead of a Qf_2.
 */
package ads.settings;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.Nf_2;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class InterstitialAdTask extends Draft {
    public final Context context;
    public final Nf_2 adRequest;
    public final String adUnitId;
    public final ItemRowUpdate loader;
    public final BannerEvent request;

    public InterstitialAdTask(ItemRowUpdate itemRowUpdate, Context context, BannerEvent bannerEvent, String adUnitId, Nf_2 adRequest) {
        this.loader = itemRowUpdate;
        this.context = context;
        this.request = bannerEvent;
        this.adUnitId = adUnitId;
        // The Nf_2 is forwarded unchanged to both the remote and the local route.
        this.adRequest = adRequest;
    }

    @Override
    public final Object createFallback() {
        ItemRowUpdate.reportFallback(this.context, "interstitial");
        return new FallbackAd(0);
    }

    @Override
    public final Object createFromRemote(ItemBaseBinding itemBaseBinding) throws RemoteException {
        return itemBaseBinding.createInterstitialAd(ObjectWrapper.wrap(this.context), this.request, this.adUnitId, this.adRequest, 231004000);
    }

    @Override
    public final Object createFromLocal() throws RemoteException {
        // Code 2 marks an interstitial for the shared createAd call.
        return this.loader.adFactory.createAd(this.context, this.request, this.adUnitId, this.adRequest, 2);
    }
}
