package app.home.tabs;

import app.listing.ListingTab;

import ads.AdRequestHandler;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;

public final class TrackingParams implements Function0 {

    public final ListingTab event;

    public TrackingParams(ListingTab event) {
        this.event = event;
    }

    @Override
    public Object invoke() {
        Pair pair = TuplesKt.to("type", event.key);
        int code = event.code;
        ListingTab.SubTypeId subType = new ListingTab.SubTypeId(code);
        Integer valueOf = null;
        // When equalIds matches the code against 0, subtype_id is sent as null instead of 0. Any
        // other code is sent as the id of its SubTypeId.
        if (ListingTab.SubTypeId.equalIds(code, 0)) {
            subType = null;
        }
        return AdRequestHandler.track(pair, TuplesKt.to("subtype_id", subType != null ? Integer.valueOf(subType.id) : valueOf), TuplesKt.to("title_for_tracking", event.label));
    }
}
