package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.gms.ads.LoadAdError;

import ad.appopen.AppOpenAdLoader;
import ads.client.AdInfo;

/**
 * Stand-in for the Mobile Ads SDK's app-open loader (the SDK is not served): asks
 * AdCreativeServer for the ad unit's next creative and hands the callback an ad that shows it
 * full screen, or a no-fill error.
 */
public final class AppOpenAdRequestLoader {
    private final Context context;
    private final String adUnitId;
    private final Bundle request;
    private final AppOpenAdLoader.AppOpenAdBase callback;

    public AppOpenAdRequestLoader(Context context, String adUnitId, Bundle request,
                                  AppOpenAdLoader.AppOpenAdBase callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    public void load() {
        AdCreativeServer.Creative creative = AdCreativeServer.take(this.adUnitId);
        if (creative == null) {
            this.callback.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill."));
            return;
        }
        this.callback.onAdLoaded(new LoadedAd(creative, new AdInfo(AdCreativeServer.nextResponseId())));
    }

    /** The loaded app-open ad: shows its creative's headline in a full-screen dialog. */
    public static final class LoadedAd extends AppOpenAdLoader {
        public final AdCreativeServer.Creative creative;
        private final AdInfo info;
        public Dialog dialog;

        LoadedAd(AdCreativeServer.Creative creative, AdInfo info) {
            this.creative = creative;
            this.info = info;
        }

        @Override
        public AdInfo getAdInfo() {
            return this.info;
        }

        @Override
        public void show(Activity activity) {
            Dialog d = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            TextView text = new TextView(activity);
            text.setText(this.creative.headline);
            d.setContentView(text);
            d.show();
            this.dialog = d;
        }
    }
}
