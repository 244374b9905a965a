/*
 * Builds a search ad by one of three routes that override Draft: remote binding, the loader's
 * local adFactory, or a FallbackAd after reporting "search". Unlike the other ad tasks, it carries
 * no size or request object.
 */
package ads.settings;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class SearchAdTask extends Draft {
    public final Context context;
    public final String adUnitId;
    public final ItemRowUpdate loader;
    public final BannerEvent request;

    public SearchAdTask(ItemRowUpdate itemRowUpdate, Context context, BannerEvent bannerEvent, String adUnitId) {
        this.loader = itemRowUpdate;
        this.context = context;
        this.request = bannerEvent;
        this.adUnitId = adUnitId;
    }

    @Override
    public final Object createFallback() {
        ItemRowUpdate.reportFallback(this.context, "search");
        return new FallbackAd(0);
    }

    @Override
    public final Object createFromRemote(ItemBaseBinding itemBaseBinding) throws RemoteException {
        // The remote call has no size argument, only the wrapped context, request and ad unit id.
        return itemBaseBinding.createSearchAd(ObjectWrapper.wrap(this.context), this.request, this.adUnitId, 231004000);
    }

    @Override
    public final Object createFromLocal() throws RemoteException {
        // With no size, null fills that slot, and code 3 sets this task apart from the other
        // tasks' codes.
        return this.loader.adFactory.createAd(this.context, this.request, this.adUnitId, null, 3);
    }
}
