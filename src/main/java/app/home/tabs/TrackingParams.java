package app.home.tabs;

import app.listing.ListingTab;

import androidx.core.os.BundleKt;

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
        Pair pair = TuplesKt.to("type", event.getKey());
        int code = event.getCode();
        Integer subType = Integer.valueOf(code);
        // A code of 0 is sent as a null subtype_id instead of 0. Any other code is sent as the id.
        if (code == 0) {
            subType = null;
        }
        return BundleKt.bundleOf(pair, TuplesKt.to("subtype_id", subType), TuplesKt.to("title_for_tracking", event.label));
    }
}
